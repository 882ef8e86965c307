/*
 * Combines the data sink contract with a writable NIO byte channel in one type.
 */
package unnamed;

import java.nio.channels.WritableByteChannel;

public interface ChannelSink extends DataSink, WritableByteChannel {}
