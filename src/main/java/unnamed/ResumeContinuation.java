/*
 * Continuation frame that stores the value it is resumed with and hands control back to its
 * suspending function. invokeSuspend sets the sign bit of label, leaving the low bits intact,
 * before calling runSuspend with this frame.
 */
package unnamed;

public final class ResumeContinuation extends ContinuationBase {

    public final SuspendingFunction function;

    public int label;

    public SuspendingFunction receiver;

    public Object result;

    public ResumeContinuation(SuspendingFunction function, ContinuationBase continuation) {
        super(continuation);
        this.function = function;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR with Integer.MIN_VALUE sets only bit 31. A label of 2 becomes -2147483646, and
        // masking that bit off recovers 2.
        this.label |= Integer.MIN_VALUE;
        return this.function.runSuspend(this);
    }
}
