/*
 * Wraps a ChannelCore in a coroutine so the channel and the job share one lifetime. Receive,
 * select, send, poll and iteration calls are forwarded straight to the channel, while
 * cancellation, completion and failures also act on it. Cancelling cancels the channel before the
 * job, normal completion closes the channel with no cause, and an uncaught failure is first used
 * to close the channel.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class ChannelCoroutine extends CoroutineBase implements ConfigRegistration, MessageChannel {
    public final ChannelCore channel;

    public ChannelCoroutine(ExecutionContext parentContext, ChannelCore channel) {
        super(parentContext, true);
        this.channel = channel;
    }

    @Override
    public final void cancel(CancellationException cause) {
        CancellationException cause2;
        // Does nothing once already cancelled; a null cause is replaced by a JobCancelledException
        // built from cancellationMessage() and this coroutine.
        if (!isCancelled()) {
            if (cause == null) {
                cause2 = new JobCancelledException(cancellationMessage(), null, this);
            } else {
                cause2 = cause;
            }
            cancelChannel(cause2);
        }
    }

    @Override
    public final void cancelChannel(CancellationException cause) {
        // The channel is cancelled with the flag true, unlike close, which passes false, and only
        // then is the job cancelled.
        this.channel.closeOrCancel(cause, true);
        cancelJob(cause);
    }

    @Override
    public final boolean close(Throwable th) {
        return this.channel.closeOrCancel(th, false);
    }

    @Override
    public final ListingResultRegistry getOnReceive() {
        return this.channel.getOnReceive();
    }

    @Override
    public final Object receive(SuspendContinuation continuation) {
        return ChannelCore.receiveFrom(this.channel, (SuspendContinuationImpl) continuation);
    }

    @Override
    public final Object receiveSelect(ReceiveTarget target) {
        return ChannelCore.receiveSelectFrom(this.channel, target);
    }

    @Override
    public final LonelyContentFeed iterator() {
        return new LonelyContentFeed(this.channel);
    }

    @Override
    public final Object pollReceive() {
        return this.channel.pollReceive();
    }

    @Override
    public final void resume(Object value) {
        // The completion value is ignored; finishing normally closes the channel with a null
        // cause.
        this.channel.close(null);
    }

    @Override
    public final Object select(SuspendContinuation continuation, Object obj) {
        return this.channel.select(continuation, obj);
    }

    @Override
    public final Object trySend(Object e) {
        return this.channel.trySend(e);
    }

    @Override
    public final void handleUncaught(Throwable th, boolean handled) {
        // The failure goes to ExceptionReporter only if closing the channel with it returned false
        // and the caller did not mark it handled.
        if (!this.channel.closeOrCancel(th, false) && !handled) {
            ExceptionReporter.report(context, th);
        }
    }
}
