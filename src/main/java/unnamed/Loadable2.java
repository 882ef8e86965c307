/*
 * Task whose load may throw IOException and which can be cancelled.
 */
package unnamed;

import java.io.IOException;

public interface Loadable2 {
    void cancel();

    Object load() throws IOException;
}
