/*
 * Holds one MotionEvent in a volatile field, visible across threads.
 */
package unnamed;

import android.view.MotionEvent;

public final class PendingMotionEvent {
    public volatile MotionEvent lastEvent;
}
