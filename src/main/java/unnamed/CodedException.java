/*
 * Unchecked exception that carries a public integer code and also folds that code into its
 * message.
 */
package unnamed;

public final class CodedException extends RuntimeException {

    public final int code;

    public CodedException(int code, String message, CauseException cause) {
        super(formatMessage(code, message), cause);
        this.code = code;
    }

    /**
     * Code 7 with message "bad" gives "7: bad"; a null message gives just "7".
     */
    private static String formatMessage(int code, String message) {
        if (message == null) {
            return String.valueOf(code);
        }
        return code + ": " + message;
    }
}
