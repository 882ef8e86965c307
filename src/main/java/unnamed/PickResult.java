/*
 * Immutable outcome of a pick, made of an optional subchannel with its tracer factory, a required
 * status and a drop flag. withSubchannel builds OK results that carry a subchannel, and withError
 * builds non-OK results without one. NONE is OK with nothing picked and no drop.
 */
package unnamed;

import java.util.Arrays;

public final class PickResult {
    public static final PickResult NONE = new PickResult(null, null, CallStatus.OK, false);
    public final boolean drop;
    public final SubchannelRef subchannel;
    public final TracerFactory streamTracerFactory;
    public final CallStatus status;

    public PickResult(SubchannelRef subchannel, TracerFactory streamTracerFactory, CallStatus status, boolean drop) {
        this.subchannel = subchannel;
        this.streamTracerFactory = streamTracerFactory;
        // Only status is checked for null; subchannel and streamTracerFactory may be null, as in
        // NONE.
        Preconditions2.checkNotNull(status, "status");
        this.status = status;
        this.drop = drop;
    }

    public static PickResult withError(CallStatus status) {
        // Rejecting OK here keeps error results apart from NONE, which also has no subchannel.
        Preconditions2.checkArgument(!status.isOk(), "error status shouldn't be OK");
        return new PickResult(null, null, status, false);
    }

    public static PickResult withSubchannel(SubchannelRef subchannel, ClientTracerFactory tracerFactory) {
        // A subchannel is required here, but tracerFactory may be null.
        Preconditions2.checkNotNull(subchannel, "subchannel");
        return new PickResult(subchannel, tracerFactory, CallStatus.OK, false);
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof PickResult)) {
            return false;
        }
        PickResult pickResult = (PickResult) obj;
        // Equality covers all four fields, with drop compared as a plain boolean.
        return EqualityUtil.areEqual(this.subchannel, pickResult.subchannel) && EqualityUtil.areEqual(this.status, pickResult.status) && EqualityUtil.areEqual(this.streamTracerFactory, pickResult.streamTracerFactory) && this.drop == pickResult.drop;
    }

    @Override
    public final int hashCode() {
        // Hashes the same four fields that equals compares, with drop boxed, so equal results get
        // equal hashes.
        return Arrays.hashCode(new Object[]{this.subchannel, this.status, this.streamTracerFactory, Boolean.valueOf(this.drop)});
    }

    @Override
    public final String toString() {
        // Builds the text through the DiskLruEditor helper with fields in the order subchannel,
        // streamTracerFactory, status, drop.
        DiskLruEditor helper = ToStringUtil.helperFor(this);
        helper.addValue(this.subchannel, "subchannel");
        helper.addValue(this.streamTracerFactory, "streamTracerFactory");
        helper.addValue(this.status, "status");
        helper.addBoolean("drop", this.drop);
        return helper.toString();
    }
}
