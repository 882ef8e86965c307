/*
 * Lists four operation kinds, plus OPERATION_NOT_SET for when no operation is chosen.
 */
package unnamed;

public enum OperationType
{
	UPDATE,
	DELETE,
	VERIFY,
	TRANSFORM,
	OPERATION_NOT_SET;

	OperationType()
	{
	}
}
