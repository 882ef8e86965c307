/*
 * Holds one shared logger tagged RemoteModelUtils for remote model code.
 */
package unnamed;

public abstract class RemoteModelConstants {
    public static final xy0 LOGGER = new xy0("RemoteModelUtils", "");
}
