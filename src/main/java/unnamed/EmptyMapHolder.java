/*
 * Singleton that holds one shared, immutable empty map.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class EmptyMapHolder {
   public final static EmptyMapHolder INSTANCE = new EmptyMapHolder();

   public final Map emptyMap = Collections.emptyMap();
}
