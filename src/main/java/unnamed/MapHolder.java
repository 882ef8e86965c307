/*
 * Declares getMap and a shared MapWrapper wrapping MapRegistry.map's value at interface
 * initialization.
 */
package unnamed;

import java.util.Map;

public interface MapHolder {
    static MapWrapper createMapWrapper() {
        return new MapWrapper(MapRegistry.map);
    }
    /**
     * Implicitly public static final, so every implementer shares this one wrapper.
     */
    MapWrapper mapWrapper = createMapWrapper();
    Map getMap();
}
