package unnamed;

import android.os.Build;
import android.view.ViewGroup;

/**
 * Utility class that helps with layout suppressing on {@link ViewGroup}s.
 */
public abstract class LayoutSuppressHelper {

    /**
     * Static cache that indicates whether layout suppressing is still attempted below Android Q;
     * cleared once the call turns out to be unavailable.
     */
    public static boolean supported = true;

    /**
     * Starts or stops suppressing requests to layout this view or any of its children.
     *
     * @param view view to suppress layouts of
     * @param suppress true to suppress layouts or false to enable layouts
     */
    public static void setLayoutSuppressed(final ViewGroup view, final boolean suppress) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            LayoutSuppressor.setSuppressLayout(view, suppress);
        } else if (supported) {
            try {
                LayoutSuppressor.setSuppressLayout(view, suppress);
            } catch (final NoSuchMethodError e) {
                supported = false;
            }
        }
    }
}
