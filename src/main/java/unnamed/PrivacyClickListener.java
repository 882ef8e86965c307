/*
 * Starts the privacy screen matching the tapped button from the sheet's context, then closes the
 * sheet.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.torlera.pro.whats.web.app.features.privacy.PrivacyActivity;
import com.torlera.pro.whats.web.app.features.privacy.PrivacyWebViewActivity;

/** Buttons of the privacy sheet: 0 opens the privacy policy, 1 its web page. */
public final class PrivacyClickListener implements View.OnClickListener {
    public final PrivacyBottomSheet sheet;
    public final int option;

    public PrivacyClickListener(PrivacyBottomSheet sheet, int option) {
        this.sheet = sheet;
        this.option = option;
    }

    @Override
    public void onClick(View view) {
        // Option 0 opens the privacy screen and any other value opens the web view screen;
        // requireContext throws if the sheet is no longer attached.
        sheet.startActivity(new Intent(sheet.requireContext(), option == 0 ? PrivacyActivity.class : PrivacyWebViewActivity.class));
        // The sheet is dismissed after the intent is built, while its context is still attached.
        sheet.dismissSheet();
    }
}
