/*
 * Coroutine base whose constructor rejects a continuation with any context other than
 * EmptyContext.INSTANCE, compared by identity; a null continuation is accepted. getContext always
 * reports EmptyContext.INSTANCE.
 */
package unnamed;

public abstract class RestrictedSuspendCoroutine extends ContinuationImplBase {
    public RestrictedSuspendCoroutine(Continuation continuation) {
        super(continuation);
        if (continuation != null && continuation.getContext() != EmptyContext.INSTANCE) {
            ChannelChecks.fail("Coroutines with restricted suspension must have EmptyCoroutineContext");
            throw null;
        }
    }

    @Override
    public final CoroutineContext getContext() {
        return EmptyContext.INSTANCE;
    }
}
