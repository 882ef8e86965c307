package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener of a recent status; it consumes nothing, so the click still reaches the view.
 */
public final class StatusTouchListener implements View.OnTouchListener {
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return false;
    }
}
