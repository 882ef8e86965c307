/*
 * Checked exception wrapping a throwable as its cause, taking its message from the cause.
 */
package unnamed;

public final class WrappedException extends Exception {
    public WrappedException(Throwable th) {
        super(th);
    }
}
