/*
 * Relative layout that starts its assigned animation drawable each time the view is attached to a
 * window; nothing starts while no animation is set.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.widget.RelativeLayout;

public final class AnimatedLoadingView extends RelativeLayout {
   public static final float[] CORNER_RADII = { 5, 5, 5, 5, 5, 5, 5, 5 };

   public AnimationDrawable animation;


   public AnimatedLoadingView(Context context) {
      super(context);
   }
   @Override
   public final void onAttachedToWindow() {
      if (animation != null) {
         animation.start();
      }

      super.onAttachedToWindow();
   }
}
