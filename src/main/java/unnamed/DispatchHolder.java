/*
 * Click listener that puts the help bottom sheet on top of the activity passed in as target.
 */
package unnamed;

import androidx.viewpager.widget.ViewPager;

import com.torlera.pro.whats.web.app.features.main.MainActivity;
import com.torlera.pro.whats.web.app.features.main.WrapContentHeightViewPager;

public final class DispatchHolder implements WrapContentHeightViewPager.OnViewPagerClickListener {
    public final int kind;

    public final Object target;

    /** Kind 9: a tap on the home slider's how-to-connect pictures opens the help sheet. */
    @Override
    public void onViewPagerClick(ViewPager viewPager) {
        // target must be a MainActivity, or this cast throws ClassCastException; the sheet is
        // added under the fragment tag BOTTOM_SHEET_HELP.
        MainActivity activity = (MainActivity) this.target;
        new HelpBottomSheetFragment().show(activity.getSupportFragmentManager(), "BOTTOM_SHEET_HELP");
    }

    public DispatchHolder(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
