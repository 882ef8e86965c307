/*
 * Contract for a source holding a result and timestamp, disabled by default.
 */
package unnamed;

public interface MetadataSource {
    default boolean isEnabled() {
        return false;
    }

    void onResult(final SourceResult result);

    long getTimestamp();

    SourceResult getResult();
}
