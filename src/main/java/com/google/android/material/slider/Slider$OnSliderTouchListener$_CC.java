/*
 * Offers the start and stop touch callbacks as static calls taking the listener first, each
 * casting the slider to Slider before delegating.
 */
package com.google.android.material.slider;

import com.android.tools.r8.annotations.SynthesizedClassV2;

@SynthesizedClassV2(kind = 8, versionHash = "5f1e80e70a3da1cedd4fd768a71de9c308bb4e829d2d30a9f233a67d16c16b3d")
public final /* synthetic */ class Slider$OnSliderTouchListener$_CC {
    public static /* synthetic */ void $default$onStartTrackingTouch(Slider.OnSliderTouchListener _this, Object slider) {
        _this.onStartTrackingTouch((Slider) slider);
    }

    public static /* synthetic */ void $default$onStopTrackingTouch(Slider.OnSliderTouchListener _this, Object slider) {
        // Stop mirrors start: same cast, same failure for other types.
        _this.onStopTrackingTouch((Slider) slider);
    }
}
