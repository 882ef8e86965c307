/*
 * Single-method contract turning an asset manager and a family name into a Typeface2.
 */
package unnamed;

import android.content.res.AssetManager;

public interface FontLoader {
  Typeface2 loadFont(AssetManager assets, String fontFamily);
}
