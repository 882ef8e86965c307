/*
 * Turns a decoded Bitmap into an ImageResult holding a BitmapDrawable, the parsed imageUrl Uri,
 * and the scale and size set at construction.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;

public final class BitmapToImageTransform implements ErrorMapper {
    public final int height;
    public final String imageUrl;
    public final int width;

    public final double scale;

    public BitmapToImageTransform(String imageUrl, double scale, int width, int height) {
        this.imageUrl = imageUrl;
        this.scale = scale;
        this.width = width;
        this.height = height;
    }

    /**
     * The drawable is built with Resources.getSystem(), so its density follows the system display
     * metrics, not an app context. An input that is not a Bitmap fails the cast.
     */
    @Override
    public final Object apply(Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        Resources resources = Resources.getSystem();
        BitmapDrawable drawable = new BitmapDrawable(resources, bitmap);
        Uri uriParse = Uri.parse(this.imageUrl);
        return new ImageResult(drawable, uriParse, this.scale, this.width, this.height, null);
    }
}
