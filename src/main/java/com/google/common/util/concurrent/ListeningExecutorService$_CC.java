/*
 * Static helpers that each take a ListeningExecutorService as first argument and forward one
 * submit call to that same service, returning its result typed as a plain Future.
 */
package com.google.common.util.concurrent;

import com.android.tools.r8.annotations.SynthesizedClassV2;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;

@SynthesizedClassV2(kind = 8, versionHash = "5f1e80e70a3da1cedd4fd768a71de9c308bb4e829d2d30a9f233a67d16c16b3d")
public final class ListeningExecutorService$_CC {
    public static Future $default$submit(ListeningExecutorService _this, Runnable runnable) {
        return _this.submit(runnable);
    }

    /**
     * The result argument is handed on unchanged, with its nullness following the
     * ParametricNullness mark.
     */
    public static Future $default$submit(ListeningExecutorService _this, Runnable runnable, @ParametricNullness Object result) {
        return _this.submit(runnable, result);
    }

    public static Future $default$submit(ListeningExecutorService _this, Callable task) {
        return _this.submit(task);
    }
}
