/*
 * Holds a static helper that takes an HttpDataSource.Factory first and returns whatever its
 * no-argument createDataSource call returns.
 */
package com.google.android.exoplayer2.upstream;

import com.android.tools.r8.annotations.SynthesizedClassV2;

@SynthesizedClassV2(kind = 8, versionHash = "5f1e80e70a3da1cedd4fd768a71de9c308bb4e829d2d30a9f233a67d16c16b3d")
public final /* synthetic */ class HttpDataSource$Factory$_CC {
    public static DataSource $default$createDataSource(HttpDataSource.Factory _this) {
        return _this.createDataSource();
    }
}
