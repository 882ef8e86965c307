/*
 * Offers get, removeAll and replaceValues of a ListMultimap as static calls that take the multimap
 * first and return each result typed as a plain Collection.
 */
package com.google.common.collect;

import com.android.tools.r8.annotations.SynthesizedClassV2;

import java.util.Collection;

import javax.annotation.CheckForNull;

@SynthesizedClassV2(kind = 8, versionHash = "5f1e80e70a3da1cedd4fd768a71de9c308bb4e829d2d30a9f233a67d16c16b3d")
public final /* synthetic */ class ListMultimap$_CC<K, V> {
    public static /* synthetic */ Collection $default$get(ListMultimap _this, @ParametricNullness Object key) {
        return _this.get(key);
    }

    public static /* synthetic */ Collection $default$removeAll(ListMultimap _this, @CheckForNull Object key) {
        return _this.removeAll(key);
    }

    public static /* synthetic */ Collection $default$replaceValues(ListMultimap _this, @ParametricNullness Object key, Iterable values) {
        return _this.replaceValues(key, values);
    }
}
