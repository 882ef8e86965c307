/*
 * Holds view model entries under their keys in insertion order. clear empties the map and only
 * then clears each entry. toString prints the simple class name, the hash code in hex and the
 * current keys.
 */
package unnamed;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ViewModelStore {

    public final LinkedHashMap map = new LinkedHashMap<>();

    public final void clear() {
        LinkedHashMap linkedHashMap = this.map;
        // Entries are cleared only after the store's own map is emptied, which is why the loop
        // iterates copy rather than map.
        Map copy = MapUtils.copy(linkedHashMap);
        linkedHashMap.clear();
        for (ViewModelEntry viewModelEntry : (Collection<ViewModelEntry>) copy.values()) {
            viewModelEntry.clear$lifecycle_viewmodel();
        }
    }

    @Override
    public final String toString() {
        String simpleName = ClassLookup.classOf(ViewModelStore.class).getSimpleName();
        if (simpleName == null) {
            simpleName = "ViewModelStore";
        }
        int hashCode = hashCode();
        RadixChecks.check(16);
        // Radix 16 gives lowercase hex, and a negative hash keeps its minus sign: -1 prints as
        // "-1", not "ffffffff".
        String hex = Integer.toString(hashCode, 16);
        StringBuilder sb = new StringBuilder();
        String name = simpleName;
        sb.append(name);
        sb.append("@");
        sb.append(hex);
        sb.append("(keys=");
        sb.append(CollectionUtils.toList(this.map.keySet()));
        sb.append(")");
        return sb.toString();
    }
}
