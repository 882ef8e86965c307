/*
 * Base for a flow stage that holds a context, a buffer capacity and an overflow policy. b() merges
 * new settings into these and calls the subclass's d() only when something changed. collect() runs
 * an rq block over the collector, and f() starts a producer coroutine that feeds a channel built
 * from the same settings.
 */
package unnamed;

import java.util.ArrayList;

public abstract class sq
implements kw0 {
    public final cl onBufferOverflow;
    public final int capacity;
    public final q20 context;

    public sq(q20 coroutineContext, int capacity, cl bufferOverflow) {
        this.context = coroutineContext;
        this.capacity = capacity;
        this.onBufferOverflow = bufferOverflow;
    }

    @Override
    public final Flow2 b(q20 coroutineContext, int requestedCapacity, cl bufferOverflow) {
        int newCapacity;
        q20 newContext = coroutineContext.K(this.context);
        // With SUSPEND, a capacity of -3 on this side takes the request, and a request of -3 or -2
        // keeps this capacity. A capacity of -2 on this side takes the request; otherwise the two
        // add, so 5 and 10 give 15. The existing overflow policy is kept, while any other policy
        // replaces both capacity and policy outright.
        if (bufferOverflow == cl.SUSPEND) {
            newCapacity = this.capacity;
            if (newCapacity == -3) {
                newCapacity = requestedCapacity;
            } else if (requestedCapacity != -3) {
                if (newCapacity == -2) {
                    newCapacity = requestedCapacity;
                } else if (requestedCapacity != -2) {
                    // A negative sum means the capacities overflowed
                    if ((requestedCapacity = newCapacity + requestedCapacity) < 0) {
                        // For example, Integer.MAX_VALUE plus 1 wraps to a negative number and is
                        // clamped back to Integer.MAX_VALUE.
                        requestedCapacity = Integer.MAX_VALUE;
                    }
                    newCapacity = requestedCapacity;
                }
            }
            bufferOverflow = this.onBufferOverflow;
        } else {
            newCapacity = requestedCapacity;
        }
        // When nothing changed, this instance is returned instead of building a new stage.
        if (!gl7.a(newContext, this.context) || newCapacity != this.capacity || bufferOverflow != this.onBufferOverflow) {
            return this.d(newContext, newCapacity, bufferOverflow);
        }
        return this;
    }

    public abstract Object c(ConfigRegistration scope, a20 continuation);

    public abstract sq d(q20 coroutineContext, int capacity, cl bufferOverflow);

    @Override
    public Object collect(ConfigRegistrationCollector collector, a20 continuation) {
        Object object = lm7.c(new rq(collector, this, null, 0), continuation);
        // A suspended block hands the suspension marker back to the caller; otherwise z23.a is
        // returned.
        if (object == SuspendState.COROUTINE_SUSPENDED) {
            return object;
        }
        return z23.a;
    }

    public Flow2 getFusedFlow() {
        return null;
    }

    public y42 f(y20 coroutineScope) {
        int produceCapacity = this.capacity;
        // The producer channel gets -2 when this capacity is -3.
        if (produceCapacity == -3) {
            produceCapacity = -2;
        }
        DataStoreTransform block = new DataStoreTransform(this, null, 1);
        nl channel = ChannelFactoryKt.createChannel(produceCapacity, this.onBufferOverflow, null, 4);
        q20 scopeContext = cj7.b(coroutineScope, this.context);
        y42 coroutine = new y42(scopeContext, channel);
        // The block is started in ATOMIC mode on the coroutine that is returned.
        coroutine.o0(b30.ATOMIC, coroutine, block);
        return coroutine;
    }

    @Override
    public String toString() {
        ArrayList arrayList = new ArrayList(4);
        EmptyContext emptyContext = EmptyContext.r;
        q20 context = this.context;
        // Only settings that differ from the empty context, a capacity of -3 and SUSPEND are
        // listed inside the brackets after the class name.
        if (context != emptyContext) {
            arrayList.add("context=" + context);
        }
        int capacity = this.capacity;
        if (capacity != -3) {
            arrayList.add("capacity=" + capacity);
        }
        cl bufferOverflow = this.onBufferOverflow;
        if (bufferOverflow != cl.SUSPEND) {
            arrayList.add("onBufferOverflow=" + bufferOverflow);
        }
        return wp.h(new StringBuilder().append(this.getClass().getSimpleName()).append('['),
                CollectionUtils.A(arrayList, ", ", null, null, 0, null, 62), ']');
    }
}
