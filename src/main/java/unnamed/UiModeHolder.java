/*
 * Holds a single UiModeManager in a public static field that has no initializer.
 */
package unnamed;

import android.app.UiModeManager;

public abstract class UiModeHolder {
    public static UiModeManager uiModeManager;
}
