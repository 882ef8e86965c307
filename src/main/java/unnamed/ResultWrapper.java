/*
 * Immutable holder for a single WrappedResult, set at construction.
 */
package unnamed;

public final class ResultWrapper {

    public final WrappedResult result;

    public ResultWrapper(final WrappedResult result) {
        this.result = result;
    }
}
