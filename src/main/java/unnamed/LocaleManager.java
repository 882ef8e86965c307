package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.LocaleList;

import androidx.core.os.LocaleListCompat;

import java.util.Locale;

/**
 * The app's own language (per-app locales). From API 33 the platform's LocaleManager keeps it;
 * below, this process keeps it in requestedLocales and it becomes the default locale.
 */
public final class LocaleManager {
    public static LocaleListCompat requestedLocales;

    private LocaleManager() {
    }

    public static void applyLocales(Context context, LocaleListCompat locales) {
        if (Build.VERSION.SDK_INT >= 33) {
            context.getSystemService(android.app.LocaleManager.class)
                    .setApplicationLocales(LocaleList.forLanguageTags(locales.toLanguageTags()));
        } else {
            requestedLocales = locales;
            if (!locales.isEmpty()) {
                Locale.setDefault(locales.get(0));
            }
        }
    }
}
