package unnamed;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/** Completion listener of MobileAds.initialize where nothing waits on it (kind 0). */
public final class InitializationListener implements OnInitializationCompleteListener {
    public final int kind;

    public InitializationListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onInitializationComplete(InitializationStatus status) {
    }
}
