/*
 * Offers get, removeAll and replaceValues of a SortedSetMultimap as static calls taking the
 * multimap first, each in two forms.
 */
package com.google.common.collect;

import com.android.tools.r8.annotations.SynthesizedClassV2;

import java.util.Collection;
import java.util.Set;

import javax.annotation.CheckForNull;

@SynthesizedClassV2(kind = 8, versionHash = "5f1e80e70a3da1cedd4fd768a71de9c308bb4e829d2d30a9f233a67d16c16b3d")
public final /* synthetic */ class SortedSetMultimap$_CC<K, V> {
    public static /* synthetic */ Collection $default$get(SortedSetMultimap _this, @ParametricNullness Object key) {
        return _this.get(key);
    }

    /**
     * The _2 forms make the same calls as their plain partners but declare Set rather than
     * Collection as return type.
     */
    public static /* synthetic */ Set $default$get_2(SortedSetMultimap _this, @ParametricNullness Object key) {
        return _this.get(key);
    }

    public static /* synthetic */ Collection $default$removeAll(SortedSetMultimap _this, @CheckForNull Object key) {
        return _this.removeAll(key);
    }

    public static /* synthetic */ Set $default$removeAll_2(SortedSetMultimap _this, @CheckForNull Object key) {
        return _this.removeAll(key);
    }

    public static /* synthetic */ Collection $default$replaceValues(SortedSetMultimap _this, @ParametricNullness Object key, Iterable values) {
        return _this.replaceValues(key, values);
    }

    /**
     * The values iterable passes through unchanged in both replaceValues forms.
     */
    public static /* synthetic */ Set $default$replaceValues_2(SortedSetMultimap _this, @ParametricNullness Object key, Iterable values) {
        return _this.replaceValues(key, values);
    }
}
