/*
 * Exposes the primary and secondary FilterConstants filters as shared static fields.
 */
package unnamed;

public abstract class DefaultPredicates {
    public static final EventFilter PRIMARY_FILTER = FilterConstants.PRIMARY;
    public static final EventFilter SECONDARY_FILTER = FilterConstants.SECONDARY;
}
