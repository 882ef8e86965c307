/*
 * Picks a channel implementation from a capacity and an overflow policy. Suspending buffers become
 * ChannelCore, and other policies become OverflowChannel. Bits in mask mark arguments the caller
 * left out, and those are reset to their defaults.
 */
package unnamed;

public abstract class ChannelFactoryKt {

	public static ChannelCore createChannel(int capacity, OverflowPolicy onBufferOverflow, UndeliveredHandler onUndeliveredElement, int mask) {
		// Bit 2 resets the policy to SUSPEND and bit 4 drops the undelivered handler; for example,
		// mask 6 applies both.
		if ((mask & 2) != 0) {
			onBufferOverflow = OverflowPolicy.SUSPEND;
		}
		if ((mask & 4) != 0) {
			onUndeliveredElement = null;
		}
		switch (capacity) {
			// Capacity -1 accepts only SUSPEND and yields a one-slot channel that drops the oldest
			// element.
			case -1:
				if (onBufferOverflow != OverflowPolicy.SUSPEND) {
					Assertions.throwIllegalArgument("CONFLATED capacity cannot be used with non-default onBufferOverflow");
					return null;
				}
				return new OverflowChannel(1, OverflowPolicy.DROP_OLDEST, onUndeliveredElement);
			// -2 with SUSPEND uses ChannelDefaults.defaultCapacity. -2 or 0 with any other policy
			// becomes a one-slot OverflowChannel.
			case -2:
				if (onBufferOverflow == OverflowPolicy.SUSPEND) {
					return new ChannelCore(ChannelDefaults.defaultCapacity, onUndeliveredElement);
				}
				return new OverflowChannel(1, onBufferOverflow, onUndeliveredElement);
			case 0:
				if (onBufferOverflow == OverflowPolicy.SUSPEND) {
					return new ChannelCore(0, onUndeliveredElement);
				}
				return new OverflowChannel(1, onBufferOverflow, onUndeliveredElement);
			// Integer.MAX_VALUE ignores onBufferOverflow entirely.
			case Integer.MAX_VALUE:
				return new ChannelCore(Integer.MAX_VALUE, onUndeliveredElement);
		}
		if (onBufferOverflow == OverflowPolicy.SUSPEND) {
			return new ChannelCore(capacity, onUndeliveredElement);
		}
		return new OverflowChannel(capacity, onBufferOverflow, onUndeliveredElement);
	}

}
