/*
 * Continuation state for a suspend function of SuspendFunctionOwner, holding the resume result, a
 * state label and values saved across suspensions.
 */
package unnamed;

public final class CoroutineState extends ContinuationBase
{

	public Object result;

	public int label;

	public SavedState savedState;
	public Object savedValue;
	public final SuspendFunctionOwner owner;

	public CoroutineState(SuspendFunctionOwner suspendFunctionOwner, ContinuationBase continuation)
	{
		super(continuation);
		owner = suspendFunctionOwner;
	}

	@Override
	public final Object invokeSuspend(Object obj)
	{
		result = obj;
		// The sign bit of the label is set before re-entering owner.invoke with this same state
		// object.
		label |= 0x80000000;
		return owner.invoke(null, this);
	}
}
