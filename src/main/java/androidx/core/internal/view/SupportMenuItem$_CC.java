/*
 * Supplies static fallbacks for two SupportMenuItem setters, each forwarding its argument to the
 * same-named method on the item passed as _this and returning that method's MenuItem result.
 */
package androidx.core.internal.view;

import android.view.MenuItem;

import com.android.tools.r8.annotations.SynthesizedClassV2;

@SynthesizedClassV2(kind = 8, versionHash = "5f1e80e70a3da1cedd4fd768a71de9c308bb4e829d2d30a9f233a67d16c16b3d")
public final class SupportMenuItem$_CC {
    public static MenuItem $default$setContentDescription(androidx.core.internal.view.SupportMenuItem _this, java.lang.CharSequence contentDescription) {
        return _this.setContentDescription(contentDescription);
    }

    public static MenuItem $default$setTooltipText(androidx.core.internal.view.SupportMenuItem _this, java.lang.CharSequence tooltipText) {
        return _this.setTooltipText(tooltipText);
    }
}
