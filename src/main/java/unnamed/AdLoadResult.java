/*
 * Pairs an ad payload with a loaded flag; both fields are public and mutable.
 */
package unnamed;

public final class AdLoadResult {

    public AdPayload data;

    public boolean loaded;
}
