/*
 * Supplies the ViewPager with a fresh ImageView for each slide. Each page's view is also its key
 * object: it is added to the container on instantiate and removed on destroy.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.torlera.pro.whats.web.app.R;

/**
 * The home slider: one image page per entry of slides, the how-to-connect pictures.
 */
public final class MainPagerAdapter extends PagerAdapter {
    public final int[] slides = {R.drawable.help_1, R.drawable.help_2};

    @Override
    public int getCount() {
        return slides.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // This identity check works because instantiateItem returns the view itself as the page
        // key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView image = new ImageView(container.getContext());
        // Adjusting bounds lets the view keep the image's aspect ratio when it is scaled.
        image.setAdjustViewBounds(true);
        // position runs from 0 to getCount() - 1, which here is 0 or 1.
        image.setImageResource(slides[position]);
        container.addView(image);
        return image;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
