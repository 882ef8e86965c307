/*
 * Simulates a tap on the activity's WebView at a point given in page coordinates. run scales the
 * point by the WebView's zoom, or by the display density when the zoom is not positive. It then
 * dispatches a down event and an up event that share one down time. Both events are recycled
 * afterwards, and any Exception raised along the way is logged instead of propagated out of run.
 */
package unnamed;

import android.os.SystemClock;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import com.torlera.pro.whats.web.app.MultiSpaceActivity;

import kotlin.jvm.internal.Intrinsics;

public final class NativeTouchRunnable implements Runnable {
    public final MultiSpaceActivity activity;
    public final float touchX;
    public final float touchY;

    public NativeTouchRunnable(final MultiSpaceActivity multiSpaceActivity, final float touchX, final float touchY) {
        this.activity = multiSpaceActivity;
        this.touchX = touchX;
        this.touchY = touchY;
    }

    @Override
    public final void run() {
        final float touchX = this.touchX;
        final float touchY = this.touchY;
        final MultiSpaceActivity multiSpaceActivity = this.activity;
        // With no WebView there is no tap; the field is re-read before each later use, each time
        // with its own null check.
        if (multiSpaceActivity.webView == null) {
            return;
        }
        try {
            final View webView = multiSpaceActivity.webView;
            if (webView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("webView");
                throw null;
            }
            // Density is the fallback factor and a positive getScale replaces it; for example, a
            // touch at (100, 40) with scale 2.5 lands at pixel (250, 100).
            float scale = webView.getResources().getDisplayMetrics().density;
            final WebView webView2 = multiSpaceActivity.webView;
            if (webView2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("webView");
                throw null;
            }
            if (webView2.getScale() > 0.0f) {
                final WebView scaledView = multiSpaceActivity.webView;
                if (scaledView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("webView");
                    throw null;
                }
                scale = scaledView.getScale();
            }
            // page coordinates to screen pixels, then a down/up pair 100 ms apart
            final float n = touchX * scale;
            final float n2 = touchY * scale;
            final long uptimeMillis = SystemClock.uptimeMillis();
            final long eventTime = SystemClock.uptimeMillis();
            // Action 0 is ACTION_DOWN and 1 is ACTION_UP. The up event carries the same down time
            // and an event time 100 ms later, so the WebView sees one short press.
            final MotionEvent obtain = MotionEvent.obtain(uptimeMillis, eventTime, 0, n, n2, 0);
            final MotionEvent obtain2 = MotionEvent.obtain(uptimeMillis, eventTime + 100L, 1, n, n2, 0);
            try {
                final View webView3 = multiSpaceActivity.webView;
                if (webView3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("webView");
                    throw null;
                }
                webView3.dispatchTouchEvent(obtain);
                final View webView4 = multiSpaceActivity.webView;
                if (webView4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("webView");
                    throw null;
                }
                webView4.dispatchTouchEvent(obtain2);
            }
            finally {
                // Recycling in finally returns both pooled events even when dispatch throws.
                obtain.recycle();
                obtain2.recycle();
            }
        }
        catch (final Exception ex) {
            Log.e("DIAG_PHONE_LINK", "[NATIVE TOUCH] Error dispatching native touch", ex);
        }
    }
}
