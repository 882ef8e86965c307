/*
 * Background task that clears the target's current value and returns no result.
 */
package unnamed;

public final class ClearSessionTask extends TargetAsyncTask {
    @Override
    public final Object doInBackground(Object[] params) {
        target.current = null;
        return null;
    }

    public ClearSessionTask(TypedArg typedArg) {
        super(typedArg);
    }
}
