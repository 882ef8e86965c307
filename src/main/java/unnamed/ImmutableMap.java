/*
 * Read-only Map base whose views, emptiness check and hashing work on an ArrayImmutableMap's
 * keysAndValues array and entryCount; every mutator throws UnsupportedOperationException. The
 * entry, key and value views are built on first use and cached. Serialization goes through
 * writeReplace to a MapSerializedForm.
 */
package unnamed;

import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.Collection;
import java.util.Map;
import java.util.SortedMap;

public abstract class ImmutableMap implements Map, Serializable {
    private static final long serialVersionUID = 912559L;
    /**
     * Each view field is null until its first request; being transient, it is not written when
     * serializing.
     */
    public transient MapEntrySet entrySetView;
    public transient MapKeySet keySetView;
    public transient AlternatingArrayList valuesView;

    @Override
    public abstract Object get(Object key);

    @Override
    public final UnmodifiableSet entrySet() {
        MapEntrySet result = entrySetView;
        // The cast means a subclass other than ArrayImmutableMap fails here with
        // ClassCastException.
        return result == null ? (this.entrySetView = new MapEntrySet((ArrayImmutableMap) this, ((ArrayImmutableMap) this).keysAndValues, (((ArrayImmutableMap) this).entryCount))) : result;
    }

    @Override
    public final UnmodifiableSet keySet() {
        MapKeySet result = keySetView;
        // Keys are read from keysAndValues starting at offset 0, and values from offset 1,
        // entryCount of each.
        return result == null ? (this.keySetView = new MapKeySet((ArrayImmutableMap)this, new AlternatingArrayList(((ArrayImmutableMap) this).keysAndValues, 0, ((ArrayImmutableMap) this).entryCount))) : result;
    }

    @Override
    public final UnmodifiableCollection values() {
        AlternatingArrayList result = valuesView;
        return result == null ? (this.valuesView = new AlternatingArrayList(((ArrayImmutableMap) this).keysAndValues, 1, ((ArrayImmutableMap) this).entryCount)) : result;
    }

    @Override
    public final String toString() {
        return MapUtils.mapToString(this);
    }

    @Override
    public final boolean equals(Object object) {
        return MapUtils.mapEquals(object, this);
    }

    @Override
    public final int hashCode() {
        return SetUtils.hashCodeOf(entrySet());
    }

    @Override
    public final Object put(Object key, Object value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object remove(Object key) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object getOrDefault(Object key, Object defaultValue) {
        // A null from get is taken as absent and yields defaultValue.
        Object value = get(key);
        return value != null ? value : defaultValue;
    }

    @Override
    public final void putAll(Map m) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean containsKey(Object key) {
        // Same rule as getOrDefault: a key counts as present only when get returns non-null.
        return get(key) != null;
    }

    @Override
    public final boolean containsValue(Object value) {
        return values().contains(value);
    }

    @Override
    public final boolean isEmpty() {
        return ((ArrayImmutableMap) this).size() == 0;
    }

    public static MapBuilder builder() {
        // 4 matches the size copyOf falls back to when the entry collection is null.
        MapBuilder builder = new MapBuilder(4);
        return builder;
    }

    public static ImmutableMap copyOf(Map map) {
        // An ImmutableMap is returned as is unless it is also a SortedMap, which gets copied.
        if (map instanceof ImmutableMap && !(map instanceof SortedMap)) {
            return (ImmutableMap) map;
        }

        Collection entries = map.entrySet();
        // The entry count sizes the builder; 4 is used if entrySet returned null.
        MapBuilder builder =  new MapBuilder(entries != null ? entries.size() : 4);
        builder.addEntries(entries);
        return builder.buildMap(true);
    }

    private void readObject(ObjectInputStream in) throws InvalidObjectException {
        // Rejects a stream holding the map directly; writeReplace makes streams hold a
        // MapSerializedForm instead.
        throw new InvalidObjectException("Use SerializedForm");
    }

    public Object writeReplace() {
        return new MapSerializedForm(this);
    }
}
