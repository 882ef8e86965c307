/*
 * Wraps one view in a frame whose layout params are set at construction, reports every intercepted
 * touch to touchListener without consuming it, and destroys AdContainer children when all views
 * are removed.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.internal.util.zzat;

import java.util.ArrayList;

public final class AdContainerLayout extends FrameLayout {
   public final zzat touchListener;

   public AdContainerLayout(Context context, View view, zzat touchListener) {
      super(context);
      this.setLayoutParams(new LayoutParams(-1, -1));
      this.addView(view);
      this.touchListener = touchListener;
   }

   @Override
   public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
      // Returning false after the callback lets the gesture carry on to the child views, so the
      // listener only observes.
      this.touchListener.zza(motionEvent);
      return false;
   }

   @Override
   public final void removeAllViews() {
      // AdContainer children are gathered before super.removeAllViews, because afterwards
      // getChildAt can no longer reach them; each one is destroyed only after it has been
      // detached.
      ArrayList list = new ArrayList();

      for (int i = 0; i < this.getChildCount(); i++) {
         View child = this.getChildAt(i);
         if (child instanceof AdContainer) {
            list.add((AdContainer)child);
         }
      }

      super.removeAllViews();
      int nImpression = list.size();

      for (int i = 0; i < nImpression; i++) {
         ((AdContainer)list.get(i)).destroy();
      }
   }
}
