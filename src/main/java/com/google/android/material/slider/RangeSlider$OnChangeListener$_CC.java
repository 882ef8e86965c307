/*
 * Offers onValueChange as a static call taking the listener first; value and fromUser pass through
 * unchanged.
 */
package com.google.android.material.slider;

import com.android.tools.r8.annotations.SynthesizedClassV2;

@SynthesizedClassV2(kind = 8, versionHash = "5f1e80e70a3da1cedd4fd768a71de9c308bb4e829d2d30a9f233a67d16c16b3d")
public final /* synthetic */ class RangeSlider$OnChangeListener$_CC {
    public static /* synthetic */ void $default$onValueChange(RangeSlider.OnChangeListener _this, Object slider, float value, boolean fromUser) {
        // Casting fails for a non-RangeSlider slider.
        _this.onValueChange((RangeSlider) slider, value, fromUser);
    }
}
