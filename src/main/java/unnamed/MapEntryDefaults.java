/*
 * Shared default entry metadata built from the STRING and MESSAGE field types and the empty
 * registry's default instance.
 */
package unnamed;

public abstract class MapEntryDefaults {

	public static final EntryMetadata DEFAULT_ENTRY = new EntryMetadata(
		FieldTypes.STRING,
		FieldTypes.MESSAGE,
		EmptyRegistry.getDefaultInstance()
	);
}
