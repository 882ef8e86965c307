/*
 * Works out the colour a surface shows at a given elevation by laying the themed overlay colour
 * over it, with more opacity for higher elevation. The theme attributes and the display density
 * are read once, in the constructor.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;

import com.torlera.pro.whats.web.app.R;

/** Helper class that blends surface color with an overlay color, varying the overlay opacity. */
public final class ElevationOverlayHelper {

  /**
   * Rounds to 5 out of 255, about 2% opacity for the accent tint.
   */
  public static final int OVERLAY_ACCENT_COLOR_ALPHA = (int) Math.round(5.1000000000000005);

  public final boolean elevationOverlayEnabled;
  public final int overlayColor;
  public final int overlayAccentColor;
  public final int surfaceColor;
  public final float displayDensity;

  public ElevationOverlayHelper(Context context) {
    super();
    this.elevationOverlayEnabled =
        ThemeAttributes.getBoolean(context, R.attr.elevationOverlayEnabled, false);
    Integer overlay = ColorBlendUtils.getColorOrNull(context, R.attr.elevationOverlayColor);
    // A missing theme attribute leaves the colour at 0, which is fully transparent.
    this.overlayColor = overlay != null ? overlay.intValue() : 0;
    Integer overlayAccent = ColorBlendUtils.getColorOrNull(context, R.attr.elevationOverlayAccentColor);
    this.overlayAccentColor = overlayAccent != null ? overlayAccent.intValue() : 0;
    Integer surface = ColorBlendUtils.getColorOrNull(context, R.attr.colorSurface);
    this.surfaceColor = surface != null ? surface.intValue() : 0;
    this.displayDensity = context.getResources().getDisplayMetrics().density;
  }

  public final int compositeOverlayColor(float elevation, int backgroundColor) {
    // Only backgrounds whose opaque colour equals the surface colour get an overlay; all others
    // are returned unchanged.
    if (!elevationOverlayEnabled || ColorMath.withAlpha(backgroundColor, 255) != surfaceColor) {
      return backgroundColor;
    }

    float overlayAlphaFraction = 0;
    // Example: 8 px at density 2 is 4 dp; log1p(4) is 1.609, times 4.5 is 7.24, plus 2 is 9.24,
    // giving a fraction of 0.0924.
    if (!(displayDensity <= 0) && !(elevation <= 0)) {
      float dp = elevation / displayDensity;
      // Overlay opacity grows logarithmically with the elevation in dp, capped at 100%.
      overlayAlphaFraction =
          Math.min(((float) Math.log1p(dp) * 4.5f + 2.0f) / 100.0f, 1.0f);
    }

    // Blending is done on the opaque colour, and the original alpha is put back on the result.
    int backgroundAlpha = Color.alpha(backgroundColor);
    backgroundColor = ColorMath.withAlpha(backgroundColor, 255);
    int compositeColor =
        ColorBlendUtils.blendColor(overlayAlphaFraction, backgroundColor, overlayColor);
    // Accent is added only when some overlay was applied and the accent is not transparent.
    if (overlayAlphaFraction > 0.0f && overlayAccentColor != Color.TRANSPARENT) {
      int overlayAccent = ColorMath.withAlpha(overlayAccentColor, OVERLAY_ACCENT_COLOR_ALPHA);
      compositeColor = ColorMath.compositeColors(overlayAccent, compositeColor);
    }

    return ColorMath.withAlpha(compositeColor, backgroundAlpha);
  }
}
