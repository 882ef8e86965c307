/*
 * Lists three interaction kinds, with ordinals in the order query, view, click.
 */
package unnamed;

public enum InteractionType {
    QUERY,
    VIEW,
    CLICK
}
