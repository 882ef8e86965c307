package unnamed;

import android.content.Context;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

/**
 * The app's one holder of the UMP consent information; every ad request checks
 * consentInformation.canRequestAds() first.
 */
public final class ConsentHolder {
    public static final Companion Companion = new Companion();
    /** The same accessor under the name the Application and the splash use from Kotlin. */
    public static final Companion consentChecker = Companion;
    private static volatile ConsentHolder instance;

    public final ConsentInformation consentInformation;

    private ConsentHolder(Context context) {
        this.consentInformation = UserMessagingPlatform.getConsentInformation(context);
    }

    public static final class Companion {
        public ConsentHolder getInstance(Context context) {
            ConsentHolder holder = instance;
            if (holder == null) {
                synchronized (this) {
                    holder = instance;
                    if (holder == null) {
                        holder = new ConsentHolder(context.getApplicationContext());
                        instance = holder;
                    }
                }
            }
            return holder;
        }
    }
}
