/*
 * Offers predecessors and successors of a Graph as static calls taking the graph first, each
 * delegating to the method with the _2 suffix.
 */
package com.google.common.graph;

import com.android.tools.r8.annotations.SynthesizedClassV2;

@SynthesizedClassV2(kind = 8, versionHash = "5f1e80e70a3da1cedd4fd768a71de9c308bb4e829d2d30a9f233a67d16c16b3d")
public final /* synthetic */ class Graph$_CC<N> {
    public static /* synthetic */ Iterable $default$predecessors(Graph _this, Object node) {
        return _this.predecessors_2(node);
    }

    public static /* synthetic */ Iterable $default$successors(Graph _this, Object node) {
        return _this.successors_2(node);
    }
}
