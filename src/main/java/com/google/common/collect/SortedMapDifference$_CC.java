/*
 * Offers the four entry views of a SortedMapDifference (differing, in common, only on left and
 * only on right) as static calls that take the difference first and return each result typed as a
 * plain Map.
 */
package com.google.common.collect;

import com.android.tools.r8.annotations.SynthesizedClassV2;

import java.util.Map;

@SynthesizedClassV2(kind = 8, versionHash = "5f1e80e70a3da1cedd4fd768a71de9c308bb4e829d2d30a9f233a67d16c16b3d")
public final /* synthetic */ class SortedMapDifference$_CC<K, V> {
    public static /* synthetic */ Map $default$entriesDiffering(SortedMapDifference _this) {
        return _this.entriesDiffering();
    }

    public static /* synthetic */ Map $default$entriesInCommon(SortedMapDifference _this) {
        return _this.entriesInCommon();
    }

    public static /* synthetic */ Map $default$entriesOnlyOnLeft(SortedMapDifference _this) {
        return _this.entriesOnlyOnLeft();
    }

    public static /* synthetic */ Map $default$entriesOnlyOnRight(SortedMapDifference _this) {
        return _this.entriesOnlyOnRight();
    }
}
