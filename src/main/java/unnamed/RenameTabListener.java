/*
 * Dialog button handler that renames a tab from a text field. An empty name is rejected with a
 * toast. Otherwise a new Tab with the same id and process number is saved through the activity's
 * view model and a toast confirms it. If the tab belongs to the current process, the new title is
 * also written to the multi-process preferences provider.
 */
package unnamed;

import android.content.ContentValues;
import android.content.DialogInterface;
import android.widget.Toast;

import com.google.android.material.textfield.TextInputEditText;
import com.torlera.pro.whats.web.app.R;
import com.torlera.pro.whats.web.app.multispace.MultiProcessPreferences;
import com.torlera.pro.whats.web.app.multispace.tab.ListActivity;
import com.torlera.pro.whats.web.app.multispace.tab.db.Tab;
import com.torlera.pro.whats.web.app.multispace.tab.db.ViewModel;

public final class RenameTabListener implements DialogInterface.OnClickListener
{
	public final TextInputEditText nameInput;
	public final ListActivity activity;
	public final Tab tab;

	public RenameTabListener(TextInputEditText nameInput, ListActivity activity, Tab tab)
	{
		this.nameInput = nameInput;
		this.activity = activity;
		this.tab = tab;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int i)
	{
		int mode = ListActivity.mode;
		TextInputEditText textInputEditText = nameInput;
		// String.valueOf turns a null Editable into "null", so only an empty field counts as
		// missing, and a name of only spaces passes.
		int length = String.valueOf(textInputEditText.getText()).length();
		ListActivity listActivity = activity;
		if(length == 0)
		{
			// Duration 0 is Toast.LENGTH_SHORT.
			Toast.makeText(listActivity, listActivity.getString(R.string.text_name_is_required), 0).show();
			return;
		}
		String string = String.valueOf(textInputEditText.getText());
		Tab tab = this.tab;
		// A new Tab is built instead of changing the shown one; the copied tab id makes the update
		// carry the existing id.
		Tab tab2 = new Tab(string, tab.getProcessNumber());
		tab2.setTabId(tab.getTabId());
		ViewModel viewModel = listActivity.viewModel;
		viewModel.update(tab2);
		Toast.makeText(listActivity, listActivity.getString(R.string.text_name_has_changed), 0).show();
		// Only the tab of the running process has its title pushed to the preferences provider.
		if(tab.getProcessNumber() == listActivity.getCurrentProcess())
		{
			PreferencesCompanion companion = MultiProcessPreferences.Companion;
			ContentValues contentValues = new ContentValues();
			contentValues.put(listActivity.getString(R.string.multi_space_key_current_title_tab), string);
			// The title is stored under the current-title key and inserted through the content
			// resolver at the Uri that PreferencesCompanion builds.
			listActivity.getContentResolver().insert(PreferencesCompanion.buildUri(companion, listActivity, "key", "type"), contentValues);
		}
	}
}
