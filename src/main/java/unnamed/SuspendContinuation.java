/*
 * Holds the resume state for DataStoreImpl.doCollect: invokeSuspend records the value it was
 * resumed with, sets the top bit of label and calls doCollect again with this object as its
 * continuation.
 */
package unnamed;

public final class SuspendContinuation extends ContinuationBase {
    public DataStoreImpl L$0;
    public StateMutex L$1;
    public Object lastResult;
    public int label;
    public final DataStoreImpl owner;

    public SuspendContinuation(DataStoreImpl dataStoreImpl, ContinuationBase continuationBase) {
        super(continuationBase);
        this.owner = dataStoreImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.lastResult = obj;
        this.label |= Integer.MIN_VALUE;
        return DataStoreImpl.doCollect(this.owner, this);
    }
}
