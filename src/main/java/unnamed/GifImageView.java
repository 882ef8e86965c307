package unnamed;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;

/**
 * Image view of the help slides that plays an animated GIF drawable.
 */
public class GifImageView extends AppCompatImageView {
    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows the GIF resource; Glide decodes it and keeps it looping while the view is shown.
     */
    public void setGifImageResource(int resId) {
        Glide.with(this).load(resId).into(this);
    }
}
