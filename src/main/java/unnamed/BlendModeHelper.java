/*
 * Applies an integer blend mode to a paint, picking the graphics API by platform level.
 */
package unnamed;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;

public abstract class BlendModeHelper {

    public static void applyBlendMode(final int blendMode, final CanvasPaint paint) {
        // From API 29 the mode goes through InsetsFactory.setBlendMode, where 0 clears it by
        // passing null; earlier levels fall back to a PorterDuff xfermode.
        if (Build.VERSION.SDK_INT >= 29) {
            InsetsFactory.setBlendMode(paint, (blendMode != 0) ? InsetsFactory.toBlendMode(blendMode) : null);
        }
        else if (blendMode != 0) {
            final PorterDuff.Mode mode = BlendModeMapper.toPorterDuffMode(blendMode);
            // If the mapper has no PorterDuff equivalent, the xfermode is cleared, the same as for
            // mode 0.
            paint.setXfermode((mode != null) ? new PorterDuffXfermode(mode) : null);
        }
        else {
            paint.setXfermode(null);
        }
    }
}
