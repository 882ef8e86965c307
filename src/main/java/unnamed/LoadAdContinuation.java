/*
 * Continuation that carries a source, a result and a label between suspensions of
 * ChannelAwaitCloseKt.awaitClose2.
 */
package unnamed;

public final class LoadAdContinuation extends ContinuationBase
{
    public ClickTarget source;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ChannelAwaitCloseKt.awaitClose2(null, null, this);
    }

    public LoadAdContinuation(final a20 continuation) {
        super(continuation);
    }
}
