/*
 * Named subclass of xk1 that adds no fields or behavior.
 */
package unnamed;

public final class ViewTransitionHelper
extends xk1 {
}
