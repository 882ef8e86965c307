package unnamed;

import android.content.ContentValues;
import android.content.Context;

import com.torlera.pro.whats.web.app.R;
import com.torlera.pro.whats.web.app.multispace.MultiProcessPreferences;

/**
 * Records a tab just added to the list in the cross-process preferences: the new tab count, and
 * the new tab as the current one.
 */
public final class TabCreator {

    public static void createTab(Context context, String title, int totalTabs, int processNumber, int previousTabCount) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(context.getString(R.string.multi_space_key_total_tab_count_new), String.valueOf(totalTabs));
        contentValues.put(context.getString(R.string.multi_space_key_current_title_tab), title);
        contentValues.put(context.getString(R.string.multi_space_key_current_process), processNumber);
        context.getContentResolver().insert(PreferencesCompanion.buildUri(MultiProcessPreferences.Companion, context, "key", "type"), contentValues);
    }
}
