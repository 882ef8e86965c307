package unnamed;

import android.content.Context;

/**
 * The rate-us prompt state kept in PREFS_3 under RATING_VALUE_3 (true while a rating is still
 * asked for).
 */
public final class RatingState {
    private RatingState() {
    }

    /** True while the stored flag still asks for a rating, so opening the sheet clears it. */
    public static boolean shouldReset(Context context) {
        return context.getSharedPreferences("PREFS_3", 0).getBoolean("RATING_VALUE_3", true);
    }
}
