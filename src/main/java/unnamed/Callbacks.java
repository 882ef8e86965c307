package unnamed;

import android.app.Activity;

/**
 * What AddNewTabDialog reports to: the tab list screen that opened it.
 */
public final class Callbacks {
    public final Activity activity;

    public Callbacks(Activity activity) {
        this.activity = activity;
    }
}
