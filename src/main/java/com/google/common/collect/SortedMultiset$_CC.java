/*
 * Offers elementSet of a SortedMultiset as two static calls taking the multiset first.
 */
package com.google.common.collect;

import com.android.tools.r8.annotations.SynthesizedClassV2;

import java.util.Set;
import java.util.SortedSet;

@SynthesizedClassV2(kind = 8, versionHash = "5f1e80e70a3da1cedd4fd768a71de9c308bb4e829d2d30a9f233a67d16c16b3d")
public final /* synthetic */ class SortedMultiset$_CC<E> {
    public static /* synthetic */ Set $default$elementSet(SortedMultiset _this) {
        return _this.elementSet();
    }

    /**
     * Makes the same call as the Set version; only the declared return type, SortedSet, differs.
     */
    public static /* synthetic */ SortedSet $default$elementSet_2(SortedMultiset _this) {
        return _this.elementSet();
    }
}
