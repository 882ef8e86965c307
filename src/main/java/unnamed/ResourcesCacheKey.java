/*
 * Cache key made of a color state list, a configuration and the theme's hash code. A null theme
 * contributes 0.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;

public final class ResourcesCacheKey {
   public final ColorStateList colorStateList;
   public final Configuration configuration;
   public final int themeHash;

   public ResourcesCacheKey(ColorStateList colorStateList, Configuration configuration, Resources.Theme theme) {
      this.colorStateList = colorStateList;
      this.configuration = configuration;
      int hash;
      // A null theme gives hash 0, the same value as any theme whose hashCode is 0.
      if(theme == null) {
         hash = 0;
      } else {
         hash = theme.hashCode();
      }

      this.themeHash = hash;
   }
}
