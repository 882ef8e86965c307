/*
 * Starts the activity for the chosen help option from the sheet's context, then closes the sheet.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.torlera.pro.whats.web.app.features.privacy.AppHelp;
import com.torlera.pro.whats.web.app.features.privacy.TempHelpActivity;

/** Options of the help sheet: 0 opens the app's help, 1 the prompt before it. */
public final class HelpClickListener implements View.OnClickListener {
    public final HelpBottomSheetFragment sheet;
    public final int option;

    public HelpClickListener(HelpBottomSheetFragment sheet, int option) {
        this.sheet = sheet;
        this.option = option;
    }

    @Override
    public void onClick(View view) {
        // Any option other than 0 opens TempHelpActivity. requireContext throws
        // IllegalStateException when the sheet has no context, so this must run while it is still
        // attached.
        sheet.startActivity(new Intent(sheet.requireContext(), option == 0 ? AppHelp.class : TempHelpActivity.class));
        sheet.dismissSheet();
    }
}
