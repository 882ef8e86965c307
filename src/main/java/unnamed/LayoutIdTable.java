package unnamed;

import java.util.HashMap;

/**
 * Data-binding layout ids by their "layout/name_0" tag; the app has no data-binding layout, so it
 * is empty.
 */
public final class LayoutIdTable {
    public static final HashMap<String, Integer> layoutIds = new HashMap<>(0);
}
