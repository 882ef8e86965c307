/*
 * Read view as a Map over one of two backings, chosen by source. With source 0 it wraps a Map and
 * passes values through a ValueTransform on get, remove and iteration. With source 1 it reads from
 * a CacheStore, iterates a separate collection and clears by draining that iterator. The meaning
 * of kind and extra depends on source, so each method switches on it before casting.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class TransformingMap extends AbstractMap {
    public final Object extra;
    public final Object kind;
    public final int source;

    public TransformingMap(Map entrySet, ValueTransform error) {
        super();
        this.source = 0;
        // Forces a NullPointerException when the map is null. kind holds the map and extra holds
        // the transform.
        entrySet.getClass();
        this.kind = entrySet;
        this.extra = error;
    }

    /**
     * In this mode, extra holds the store used for lookups and size, and kind holds the collection
     * used for iteration.
     */
    public TransformingMap(CacheStore cacheStore, Collection collection) {
        super();
        this.source = 1;
        this.extra = cacheStore;
        this.kind = collection;
    }

    public final void drain() {
        ux7.a(this.iteratorFor());
    }

    /**
     * With source 0, entries are wrapped in a TransformingIterator using a KeyTransform built from
     * the transform. Otherwise, the collection is iterated as supplied.
     */
    public final Iterator iteratorFor() {
        Iterator entries;
        KeyTransform keyTransform;
        switch(this.source) {
            case 0: {
                entries = ((Map)this.kind).entrySet().iterator();
                ValueTransform transform = (ValueTransform) this.extra;
                transform.getClass();
                keyTransform = new KeyTransform(1, transform);
                return new TransformingIterator(entries, keyTransform);
            }
            default: {
                return ((Iterable)this.kind).iterator();
            }
        }
    }

    @Override
    public void clear() {
        switch(this.source) {
            case 0: {
                ((Map)this.kind).clear();
                return;
            }
            default: {
                this.drain();
            }
        }
    }

    @Override
    public final boolean containsKey(Object nullableKey) {
        switch(this.source) {
            case 0: {
                return ((Map)this.kind).containsKey(nullableKey);
            }
            default: {
                // A key mapped to a null value counts as absent in this mode.
                return this.get(nullableKey) != null ? true : false;
            }
        }
    }

    @Override
    public final Set entrySet() {
        return new EntrySetView(this, 1);
    }

    @Override
    public final Object get(Object obj) {
        Object obj1 = null;
        switch(this.source) {
            case 0: {
                Object value = ((Map)this.kind).get(obj);
                // A missing key returns null without calling the transform. A key present with a
                // null value still passes through the transform.
                return value == null && !((Map)this.kind).containsKey(obj) ? null : ((ValueTransform)this.extra).transform(obj, value);
            }
            default: {
                // The holder is found by key.id and then the whole key is compared, so a different
                // key with the same id, or any object that is not a CacheKey2, yields null.
                if((obj instanceof CacheKey2)) {
                    CacheKey2 key = (CacheKey2)obj;
                    CacheEntryHolder holder = (CacheEntryHolder)((CacheStore)extra).entries.get(key.id);
                    if(holder != null && holder.key.equals(key)) {
                        obj1 = holder.value;
                    }
                }
                return obj1;
            }
        }
    }

    @Override
    public Set keySet() {
        switch(this.source) {
            case 0: {
                return ((Map)this.kind).keySet();
            }
            default: {
                return super.keySet();
            }
        }
    }

    @Override
    public Object remove(Object nullableKey) {
        switch(this.source) {
            case 0: {
                // The transform is applied to the value being removed. A missing key returns null
                // and the map is not changed.
                return ((Map)this.kind).containsKey(nullableKey) ? ((ValueTransform)this.extra).transform(nullableKey, ((Map)this.kind).remove(nullableKey)) : null;
            }
            default: {
                // AbstractMap.remove searches entrySet(), which is backed by EntrySetView here.
                return super.remove(nullableKey);
            }
        }
    }

    @Override
    public final int size() {
        switch(this.source) {
            case 0: {
                return ((Map)this.kind).size();
            }
            default: {
                // Counts the store's entries, not the collection that iteration uses.
                return ((CacheStore)this.extra).entries.size();
            }
        }
    }

    @Override
    public Collection values() {
        switch(this.source) {
            case 0: {
                return new ValuesView(this, 3);
            }
            default: {
                return super.values();
            }
        }
    }
}
