/*
 * Insets wrapper for platforms whose WindowInsets carry a display cutout. It can consume the
 * cutout, which yields new wrapped insets, and it exposes the cutout wrapped for callers. Equality
 * compares the platform insets, the visible insets and the system UI visibility. The hash uses
 * only the platform insets, which is consistent with equals because equal objects always have
 * equal platform insets.
 */
package unnamed;

import android.view.DisplayCutout;
import android.view.WindowInsets;

import java.util.Objects;

public class WindowInsetsWithDisplayCutout extends ConsumableInsetsImpl {
    public WindowInsetsWithDisplayCutout(WindowInsetsWrapper insetsWrapper, WindowInsets windowInsets) {
        super(insetsWrapper, windowInsets);
    }

    @Override
    public WindowInsetsWrapper consumeDisplayCutout() {
        // Consuming the cutout returns new platform insets and leaves this object unchanged; the
        // new wrapper has no associated view.
        return WindowInsetsWrapper.wrap(this.platformInsets.consumeDisplayCutout(), null);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof WindowInsetsWithDisplayCutout)) {
            return false;
        }
        WindowInsetsWithDisplayCutout windowInsetsWithDisplayCutout = (WindowInsetsWithDisplayCutout) o;
        return Objects.equals(this.platformInsets, windowInsetsWithDisplayCutout.platformInsets) && Objects.equals(this.visibleInsets, windowInsetsWithDisplayCutout.visibleInsets) && WindowInsetsImpl.visibilityEquals(this.systemUiVisibility, windowInsetsWithDisplayCutout.systemUiVisibility);
    }

    @Override
    public DisplayCutoutWrapper getDisplayCutoutWrapper() {
        // Insets without a cutout give null rather than an empty wrapper.
        DisplayCutout displayCutout = this.platformInsets.getDisplayCutout();
        if (displayCutout == null) {
            return null;
        }
        return new DisplayCutoutWrapper(displayCutout);
    }

    @Override
    public int hashCode() {
        return this.platformInsets.hashCode();
    }
}
