/*
 * A TransferException for IO failures that keeps the IOException as its cause, along with a code
 * and a kind.
 */
package unnamed;

import java.io.IOException;

public final class IoFailureException extends TransferException {
    public IoFailureException(String message, IOException cause, int code, int kind) {
        super(message, cause, code, kind);
    }
}
