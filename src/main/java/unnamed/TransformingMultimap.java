/*
 * Presents a multimap whose values pass through a transformer on the way out, while keys, size and
 * removals go straight to the wrapped delegate. Views such as the map, the values and the entry
 * iterator wrap the delegate's own views with transforming adapters. Writes are refused, since put
 * always throws, so content can only be removed or cleared through this view.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class TransformingMultimap extends AbstractMultimap implements Multimap {
    public final Multimap delegate;
    public final Transformer transformer;

    public TransformingMultimap(Multimap delegate, Transformer transformer) {
        super(0);
        // The delegate is required; the transformer is stored without a null check.
        this.delegate = Objects.requireNonNull(delegate);
        this.transformer = transformer;
    }

    @Override
    public final void clear() {
        delegate.clear();
    }

    @Override
    public final Map createMapView() {
        Map map = delegate.asMap();
        DelegatingCallback2 keyedTransformer = new DelegatingCallback2(9, this);
        // The map view wraps delegate.asMap with a callback holding this multimap, so per-key
        // transformation goes through it.
        return new TransformingMap(map, keyedTransformer);
    }

    @Override
    public final Collection createEntries() {
        return new ValuesView(0, this);
    }

    @Override
    public final Set createKeySet() {
        // Keys are not transformed, so the delegate's key set is returned directly.
        return delegate.keySet();
    }

    @Override
    public final Collection createValues() {
        Collection entries = delegate.entries();
        KeyTransform keyTransform = new KeyTransform(0, this.transformer);
        return new TransformingCollection(entries, keyTransform);
    }

    @Override
    public final List get(Object key) {
        // The transformer is paired with the key, so a value's transformation can depend on the
        // key it sits under.
        return ListTransforms.transform((List) delegate.get(key), new KeyedValueTransform(key, transformer));
    }

    @Override
    public final Iterator createEntryIterator() {
        Iterator iterator = delegate.entries().iterator();
        KeyTransform keyTransform = new KeyTransform(1, this.transformer);
        return new TransformingIterator(iterator, keyTransform);
    }

    @Override
    public final boolean isEmpty() {
        return delegate.isEmpty();
    }

    @Override
    public final boolean put(Object key, Object value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean remove(Object key, Object value) {
        // Removal goes through the list from get, so value is matched against values as that list
        // presents them.
        return get(key).remove(value);
    }

    @Override
    public final int size() {
        // Transforming values does not change their count, so size and isEmpty come from the
        // delegate.
        return delegate.size();
    }
}
