/*
 * Exposes unfiltered as a static call that takes the multimap first and returns its result typed
 * only as Multimap.
 */
package com.google.common.collect;

import com.android.tools.r8.annotations.SynthesizedClassV2;

@SynthesizedClassV2(kind = 8, versionHash = "5f1e80e70a3da1cedd4fd768a71de9c308bb4e829d2d30a9f233a67d16c16b3d")
public final /* synthetic */ class FilteredSetMultimap$_CC<K, V> {
    public static /* synthetic */ Multimap $default$unfiltered(FilteredSetMultimap _this) {
        return _this.unfiltered();
    }
}
