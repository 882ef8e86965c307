/*
 * Tints an animated drawable from the ColorStateList held in the delegate's checkBox field F. At
 * animation start it applies the single color that list gives for the states in J, or else the
 * list's default color. At animation end it sets the whole list, so the tint then follows the
 * drawable's state. If F is null, neither callback changes the drawable.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.drawable.Animatable2;
import android.graphics.drawable.Drawable;

public final class TintAnimationCallback extends Animatable2.AnimationCallback {

    public final CheckBoxDelegate delegate;

    public TintAnimationCallback(CheckBoxDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onAnimationEnd(Drawable drawable) {
        ColorStateList colorStateList = this.delegate.checkBox.F;
        if (colorStateList != null) {
            drawable.setTintList(colorStateList);
        }
    }

    @Override
    public final void onAnimationStart(Drawable drawable) {
        com.google.android.material.checkbox.b checkBox = this.delegate.checkBox;
        ColorStateList colorStateList = checkBox.F;
        if (colorStateList != null) {
            drawable.setTint(colorStateList.getColorForState(checkBox.J, colorStateList.getDefaultColor()));
        }
    }
}
