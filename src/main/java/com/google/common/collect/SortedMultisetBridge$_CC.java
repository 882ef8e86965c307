/*
 * Offers elementSet of a SortedMultisetBridge as a static call that takes the bridge first and
 * returns the result as a Set.
 */
package com.google.common.collect;

import com.android.tools.r8.annotations.SynthesizedClassV2;

import java.util.Set;

@SynthesizedClassV2(kind = 8, versionHash = "5f1e80e70a3da1cedd4fd768a71de9c308bb4e829d2d30a9f233a67d16c16b3d")
public final /* synthetic */ class SortedMultisetBridge$_CC<E> {
    public static /* synthetic */ Set $default$elementSet(SortedMultisetBridge _this) {
        return _this.elementSet();
    }
}
