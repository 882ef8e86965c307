/*
 * Offers predecessors and successors of a ValueGraph as static calls taking the graph first and
 * returning Iterable; each forwards the node to the _2 method.
 */
package com.google.common.graph;

import com.android.tools.r8.annotations.SynthesizedClassV2;

@SynthesizedClassV2(kind = 8, versionHash = "5f1e80e70a3da1cedd4fd768a71de9c308bb4e829d2d30a9f233a67d16c16b3d")
public final /* synthetic */ class ValueGraph$_CC<N, V> {
    public static /* synthetic */ Iterable $default$predecessors(ValueGraph _this, Object node) {
        return _this.predecessors_2(node);
    }

    public static /* synthetic */ Iterable $default$successors(ValueGraph _this, Object node) {
        return _this.successors_2(node);
    }
}
