/*
 * Adds nothing to AdapterBase; it only passes the callback up.
 */
package unnamed;

public final class DefaultAdapter extends AdapterBase {
    public DefaultAdapter(AdapterCallback callback) {
        super(callback);
    }
}
