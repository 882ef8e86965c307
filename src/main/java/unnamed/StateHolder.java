/*
 * Mutable box holding one StateValue, null until it is assigned.
 */
package unnamed;

public final class StateHolder {

    public StateValue state;
}
