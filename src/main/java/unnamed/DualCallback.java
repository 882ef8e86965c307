/*
 * A callback with two no-argument notifications, onPrimary and onSecondary.
 */
package unnamed;

public interface DualCallback {
    void onPrimary();

    void onSecondary();
}
