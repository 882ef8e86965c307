/*
 * Offers the start and stop touch callbacks as static calls that take the listener first and hand
 * the slider on, cast to RangeSlider.
 */
package com.google.android.material.slider;

import com.android.tools.r8.annotations.SynthesizedClassV2;

@SynthesizedClassV2(kind = 8, versionHash = "5f1e80e70a3da1cedd4fd768a71de9c308bb4e829d2d30a9f233a67d16c16b3d")
public final /* synthetic */ class RangeSlider$OnSliderTouchListener$_CC {
    public static /* synthetic */ void $default$onStartTrackingTouch(RangeSlider.OnSliderTouchListener _this, Object slider) {
        // A slider of another type throws ClassCastException here.
        _this.onStartTrackingTouch((RangeSlider) slider);
    }

    public static /* synthetic */ void $default$onStopTrackingTouch(RangeSlider.OnSliderTouchListener _this, Object slider) {
        _this.onStopTrackingTouch((RangeSlider) slider);
    }
}
