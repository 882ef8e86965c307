/*
 * Deferred click action: invoke runs the optional ClickTarget in source, then starts the optional
 * Intent in target from the Activity in callback, and returns Unit.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import kotlin.Unit;

public final class DeferredAction2 implements ClickTarget {
    public final int kind;

    public final Object source;

    public final Object target;

    public final Object callback;

    public DeferredAction2(Object source, Object target, int kind, Object callback) {
        this.kind = kind;
        this.source = source;
        this.target = target;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Unit result = Unit.INSTANCE;
        Object callback = this.callback;
        Object target = this.target;
        Object source = this.source;
        // kind is stored, but every value takes the default branch.
        switch (kind) {
            default:
                {
                    // All three casts run before the null checks, so a non-null field of the wrong
                    // type fails here even if it is unused; a non-null intent needs a non-null
                    // activity.
                    ClickTarget clickTarget = (ClickTarget) source;
                    Intent intent = (Intent) target;
                    Activity activity = (Activity) callback;
                    if (clickTarget != null) {
                        clickTarget.invoke();
                    }
                    if (intent != null) {
                        activity.startActivity(intent);
                    }
                    return result;
                }
        }
    }
}
