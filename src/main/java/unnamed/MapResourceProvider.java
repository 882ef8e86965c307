/*
 * Resolves resources by textKey from a supplied map; resourceId is ignored, and an absent key
 * gives null.
 */
package unnamed;

import java.util.Map;

public final class MapResourceProvider implements ResourceProvider {

    public final Map map;

    public MapResourceProvider(Map map) {
        this.map = map;
    }

    @Override
    public final Resource getResource(int resourceId, String textKey) {
        return (Resource) map.get(textKey);
    }
}
