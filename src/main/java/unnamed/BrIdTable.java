package unnamed;

import android.util.SparseArray;

/**
 * The data-binding BR ids of this module by number; the app declares no variables, so only the
 * "_all" id 0 is named.
 */
public final class BrIdTable {
    public static final SparseArray<String> keys = new SparseArray<>(1);

    static {
        keys.put(0, "_all");
    }
}
