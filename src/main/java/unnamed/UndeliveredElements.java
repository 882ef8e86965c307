/*
 * Runs a handler on an element that could not be delivered and turns any throwable into a
 * ProcessingException. deliverUndelivered reports that exception through ExceptionReporter with
 * the given context instead of throwing it.
 */
package unnamed;

public abstract class UndeliveredElements {
    public static final void deliverUndelivered(iv0 handler, Object obj, q20 context) {
        ProcessingException invokeCatchingUndelivered = invokeCatchingUndelivered(handler, obj, null);
        if (invokeCatchingUndelivered != null) {
            ExceptionReporter.handleException(context, invokeCatchingUndelivered);
        }
    }

    /**
     * Accumulates failures. With no earlier exception, or one whose cause is this same throwable,
     * a new ProcessingException wraps it. Otherwise the throwable is attached as suppressed to the
     * existing exception, which is returned; on success the argument comes back unchanged.
     */
    public static final ProcessingException invokeCatchingUndelivered(iv0 handler, Object obj, ProcessingException processingException) {
        try {
            handler.invoke(obj);
            return processingException;
        } catch (Throwable th) {
            if (processingException == null || processingException.getCause() == th) {
                return new ProcessingException("Exception in undelivered element handler for " + obj, th, 9);
            }
            ThrowableUtils.addSuppressed(processingException, th);
            return processingException;
        }
    }
}
