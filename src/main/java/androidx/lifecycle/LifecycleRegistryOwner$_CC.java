/*
 * Holds one static helper that asks the given LifecycleRegistryOwner for its Lifecycle and returns
 * it unchanged, keeping no state of its own.
 */
package androidx.lifecycle;

import com.android.tools.r8.annotations.SynthesizedClassV2;

@SynthesizedClassV2(kind = 8, versionHash = "5f1e80e70a3da1cedd4fd768a71de9c308bb4e829d2d30a9f233a67d16c16b3d")
public final class LifecycleRegistryOwner$_CC {
    public static androidx.lifecycle.Lifecycle $default$getLifecycle(androidx.lifecycle.LifecycleRegistryOwner _this) {
        return _this.getLifecycle();
    }
}
