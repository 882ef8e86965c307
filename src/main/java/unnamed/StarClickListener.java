package unnamed;

import android.view.View;
import android.widget.ImageView;

import java.util.List;

/**
 * Star of the rate-us sheet: picks a rating of position + 1 (1 to 5) and fills the stars up to
 * this one.
 */
public final class StarClickListener implements View.OnClickListener {
    public final RateUsBottomSheet sheet;
    public final int position;
    public final List<ImageView> stars;

    public StarClickListener(RateUsBottomSheet sheet, int position, List<ImageView> stars) {
        this.sheet = sheet;
        this.position = position;
        this.stars = stars;
    }

    @Override
    public void onClick(View view) {
        sheet.selectedIndex = position + 1;
        for (int i = 0; i < stars.size(); i++) {
            stars.get(i).setImageResource(i <= position ? android.R.drawable.btn_star_big_on : android.R.drawable.btn_star_big_off);
        }
    }
}
