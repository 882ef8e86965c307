/*
 * Abstract base for socket address types, adding only a fixed serialization version of 0.
 */
package unnamed;

import java.net.SocketAddress;

public abstract class BaseSocketAddress extends SocketAddress {
    private static final long serialVersionUID = 0;
}
