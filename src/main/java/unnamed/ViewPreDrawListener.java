/*
 * Pre-draw listener with three modes set by the constructor. Kinds 0 and 1 resolve a pending
 * target size for a sizer held by weak reference; kind 2 calls q(0) on a CoordinatorLayout before
 * each draw. Once both dimensions of a sizer are ready, it notifies every waiting SizeCallback,
 * removes the sizer's own pre-draw listener from the view tree and clears the callback list. Every
 * path returns true, so no draw is cancelled.
 */
package unnamed;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class ViewPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final int kind;
    public final Object target;

    public ViewPreDrawListener(final CustomTargetSizer sizer) {
        this.kind = 0;
        // A weak reference means a registered listener does not keep the sizer, or its view field,
        // reachable.
        this.target = new WeakReference<>(sizer);
    }

    public ViewPreDrawListener(final ViewTargetSizer sizer) {
        this.kind = 1;
        this.target = new WeakReference<>(sizer);
    }

    public ViewPreDrawListener(final CoordinatorLayout coordinatorLayout) {
        this.kind = 2;
        // The layout is held strongly, unlike the two sizer kinds.
        this.target = coordinatorLayout;
    }

    @Override
    public final boolean onPreDraw() {
        switch (this.kind) {
            case 0: {
                Log.isLoggable("CustomViewTarget", 2);
                final CustomTargetSizer sizer = (CustomTargetSizer)((WeakReference)this.target).get();
                // A cleared reference means the sizer is gone; the listener then just lets the
                // draw go ahead.
                if (sizer != null) {
                    final ArrayList callbacks = sizer.callbacks;
                    final View view = sizer.view;
                    // With no waiting callbacks there is nothing to report, so the size is not
                    // recomputed.
                    if (!callbacks.isEmpty()) {
                        final ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                        // Width comes from the view's current width, the layout-params width (0
                        // when there are no params) and the horizontal padding; targetDimension
                        // decides the final value, and height follows the same steps with vertical
                        // values.
                        final int width = sizer.targetDimension(view.getWidth(), layoutParams != null ? layoutParams.width : 0, view.getPaddingLeft() + view.getPaddingRight());
                        final ViewGroup.LayoutParams heightParams = view.getLayoutParams();
                        final int height = sizer.targetDimension(view.getHeight(), heightParams != null ? heightParams.height : 0, view.getPaddingTop() + view.getPaddingBottom());
                        // A dimension counts as ready when it is positive or exactly
                        // Integer.MIN_VALUE. For example, width 300 with height 0 is not ready,
                        // and the check repeats on a later pre-draw.
                        if ((width > 0 || width == Integer.MIN_VALUE) && (height > 0 || height == Integer.MIN_VALUE)) {
                            // Callbacks are notified from a copy, so one that adds or removes
                            // entries during onSizeReady cannot disturb this loop.
                            final ArrayList list = new ArrayList(callbacks);
                            for (int size = list.size(), i = 0; i < size; ++i) {
                                ((SizeCallback) list.get(i)).onSizeReady(width, height);
                            }
                            final ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
                            // removeOnPreDrawListener throws on an observer that is no longer
                            // alive, so that is checked first.
                            if (viewTreeObserver.isAlive()) {
                                viewTreeObserver.removeOnPreDrawListener(sizer.preDrawListener);
                            }
                            // The listener reference and callback list are cleared even when
                            // removal was skipped, so each size is reported only once per
                            // registration.
                            sizer.preDrawListener = null;
                            callbacks.clear();
                        }
                    }
                }
                return true;
            }
            // Same steps as kind 0, applied to a ViewTargetSizer.
            case 1: {
                Log.isLoggable("ViewTarget", 2);
                final ViewTargetSizer sizer = (ViewTargetSizer)((WeakReference)this.target).get();
                if (sizer != null) {
                    final ArrayList callbacks = sizer.callbacks;
                    final View view = sizer.view;
                    if (!callbacks.isEmpty()) {
                        final ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                        final int width = sizer.targetDimension(view.getWidth(), layoutParams != null ? layoutParams.width : 0, view.getPaddingLeft() + view.getPaddingRight());
                        final ViewGroup.LayoutParams heightParams = view.getLayoutParams();
                        final int height = sizer.targetDimension(view.getHeight(), heightParams != null ? heightParams.height : 0, view.getPaddingTop() + view.getPaddingBottom());
                        if ((width > 0 || width == Integer.MIN_VALUE) && (height > 0 || height == Integer.MIN_VALUE)) {
                            final ArrayList list = new ArrayList(callbacks);
                            for (int size = list.size(), i = 0; i < size; ++i) {
                                ((SizeCallback) list.get(i)).onSizeReady(width, height);
                            }
                            final ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
                            if (viewTreeObserver.isAlive()) {
                                viewTreeObserver.removeOnPreDrawListener(sizer.preDrawListener);
                            }
                            sizer.preDrawListener = null;
                            callbacks.clear();
                        }
                    }
                }
                return true;
            }
            default: {
                ((CoordinatorLayout)this.target).q(0);
                return true;
            }
        }
    }
}
