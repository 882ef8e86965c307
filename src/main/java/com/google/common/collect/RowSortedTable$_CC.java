/*
 * Offers rowKeySet and rowMap of a RowSortedTable as static calls that take the table first and
 * return the results typed as plain Set and Map.
 */
package com.google.common.collect;

import com.android.tools.r8.annotations.SynthesizedClassV2;

import java.util.Map;
import java.util.Set;

@SynthesizedClassV2(kind = 8, versionHash = "5f1e80e70a3da1cedd4fd768a71de9c308bb4e829d2d30a9f233a67d16c16b3d")
public final /* synthetic */ class RowSortedTable$_CC<R, C, V> {
    public static /* synthetic */ Set $default$rowKeySet(RowSortedTable _this) {
        return _this.rowKeySet();
    }

    public static /* synthetic */ Map $default$rowMap(RowSortedTable _this) {
        return _this.rowMap();
    }
}
