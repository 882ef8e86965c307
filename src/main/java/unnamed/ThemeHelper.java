package unnamed;

import android.content.Context;
import android.view.View;

import com.torlera.pro.whats.web.app.R;

/**
 * The inverted inline ad theme (Remote Config invert_native_ad_theme): the template gets the
 * inverted ad border.
 */
public abstract class ThemeHelper {
    public static void applyInvertedTheme(Context context, View adView) {
        adView.setBackgroundResource(R.drawable.bg_ad_border_inverted);
    }

    /** Redraws the view after a theme change. */
    public static void resetView(View adView) {
        adView.invalidate();
        adView.requestLayout();
    }
}
