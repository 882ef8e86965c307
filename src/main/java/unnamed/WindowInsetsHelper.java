/*
 * Reads a view's root window insets and wraps them in a snapshot linked to the view's root view.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public abstract class WindowInsetsHelper {
    /**
     * Если insets известны, возвращает InsetsSnapshot, иначе null
     */
    public static InsetsSnapshot getRootWindowInsetsCompat(View view) {
        WindowInsets rootWindowInsets = view.getRootWindowInsets();
        // The platform gives null while the view is not attached to a window.
        if (rootWindowInsets == null) return null;

        InsetsSnapshot insets = InsetsSnapshot.wrap(rootWindowInsets, null);
        InsetsImpl impl = insets.impl;
        impl.setRootWindowInsets(insets);
        View rootView = view.getRootView();
        impl.applyRootView(rootView);
        impl.storeRootView(rootView);
        impl.finishSetup();
        return insets;
    }
}
