/*
 * Offers entries, get, removeAll and replaceValues of a SetMultimap as static calls that take the
 * multimap first; each returns its result typed as a plain Collection.
 */
package com.google.common.collect;

import com.android.tools.r8.annotations.SynthesizedClassV2;

import java.util.Collection;

import javax.annotation.CheckForNull;

@SynthesizedClassV2(kind = 8, versionHash = "5f1e80e70a3da1cedd4fd768a71de9c308bb4e829d2d30a9f233a67d16c16b3d")
public final /* synthetic */ class SetMultimap$_CC<K, V> {
    public static /* synthetic */ Collection $default$entries(SetMultimap _this) {
        return _this.entries();
    }

    public static /* synthetic */ Collection $default$get(SetMultimap _this, @ParametricNullness Object key) {
        return _this.get(key);
    }

    public static /* synthetic */ Collection $default$removeAll(SetMultimap _this, @CheckForNull Object key) {
        return _this.removeAll(key);
    }

    /**
     * The values iterable goes to replaceValues as given, with no copy or check made here.
     */
    public static /* synthetic */ Collection $default$replaceValues(SetMultimap _this, @ParametricNullness Object key, Iterable values) {
        return _this.replaceValues(key, values);
    }
}
