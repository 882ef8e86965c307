/*
 * Callback that receives an object together with a Map.
 */
package unnamed;

import java.util.Map;

public interface MapSink {
    void accept(Object map, Map entry);
}
