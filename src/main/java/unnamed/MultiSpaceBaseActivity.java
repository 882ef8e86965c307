/*
 * Base screen for the multi-space feature. On create it maps a stored theme choice from PREFS_3 to
 * the app-wide night mode, then reads the current tab title through a content resolver query on a
 * URI built by PreferencesCompanion. On every resume it reads the total tab count the same way.
 * The options menu shows that count and the keyboard state, and menu items open the help, purchase
 * or main screens.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.torlera.pro.whats.web.app.R;
import com.torlera.pro.whats.web.app.features.main.MainActivity;
import com.torlera.pro.whats.web.app.features.premium.PurchaseActivity;
import com.torlera.pro.whats.web.app.features.privacy.AppHelp;
import com.torlera.pro.whats.web.app.multispace.MultiProcessPreferences;

public abstract class MultiSpaceBaseActivity extends AppCompatActivity {

    private String totalTabs = "1";
    private String tabTitle = "Multi Space";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int themeMode = getSharedPreferences("PREFS_3", 0).getInt(getString(R.string.theme_mode_key), 0);
        // A stored value of 1 becomes night mode 1 and 2 becomes 2; 0 or any other value leaves
        // -1, which AppCompatDelegate treats as following the system setting.
        int nightMode = -1;
        if (themeMode != 0) {
            if (themeMode == 1) {
                nightMode = 1;
            } else if (themeMode == 2) {
                nightMode = 2;
            }
        }
        AppCompatDelegate.setDefaultNightMode(nightMode);
        String queryParamName = getString(R.string.multi_space_key_current_title_tab);
        // getClass() serves only as a null check here; it throws NullPointerException before the
        // query can run.
        queryParamName.getClass();
        ContentResolver cr = getContentResolver();
        Cursor cursor = cr.query(PreferencesCompanion.buildUri(MultiProcessPreferences.Companion, this, queryParamName, "string"), null, null, null, null);
        String cursorStr = "Multi Space default";
        // The title comes from column 0 of the first row. If the cursor is null or has no rows,
        // the title stays "Multi Space default". The cursor is closed after the read.
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                cursorStr = cursor.getString(0);
            }
            cursor.close();
        }
        cursorStr.getClass();
        // The title is loaded only in onCreate; after that only setTabTitle changes it.
        this.tabTitle = cursorStr;
    }

    public final String getTabTitle() {
        return this.tabTitle;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The count is re-read on every resume. Its fallback is "2", unlike the field's initial
        // "1".
        String queryParamName = getString(R.string.multi_space_key_total_tab_count_new);
        queryParamName.getClass();
        ContentResolver cr = getContentResolver();
        Cursor cursor = cr.query(PreferencesCompanion.buildUri(MultiProcessPreferences.Companion, this, queryParamName, "string"), null, null, null, null);
        String cursorStr = "2";
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                cursorStr = cursor.getString(0);
            }
            cursor.close();
        }
        cursorStr.getClass();
        this.totalTabs = cursorStr;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.getClass();
        getMenuInflater().inflate(R.menu.web_clone_menu, menu);
        MenuItem tabItem = menu.findItem(R.id.tab_button);
        // Each lookup along the item, action view and text view chain is null-checked, so a menu
        // layout without one of these views just skips showing the count.
        if (tabItem != null) {
            View actionView = tabItem.getActionView();
            if (actionView != null) {
                TextView textView = (TextView) actionView.findViewById(R.id.multi_space_tab_text_view);
                if (textView != null) {
                    textView.setText(this.totalTabs);
                    textView.setOnClickListener(new ClickDispatcher(0, this));
                }
            }
        }
        MenuItem keyboardItem = menu.findItem(R.id.keyboard);
        if (keyboardItem != null) {
            // The keyboard icon follows the keyboard_key preference, which defaults to true and so
            // to the enabled icon.
            keyboardItem.setIcon(getDrawable(getSharedPreferences("PREFS_3", 0).getBoolean(getString(R.string.keyboard_key), true) ? R.drawable.multi_space_keyboard_24 : R.drawable.multi_space_keyboard_disable_24));
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        menuItem.getClass();
        int itemId = menuItem.getItemId();
        if (itemId == R.id.info_image_button) {
            // The extra goes on this activity's own intent, not on the intent that starts AppHelp.
            getIntent().putExtra("clicked_from_notification", false);
            startActivity(new Intent(this, AppHelp.class));
        } else if (itemId == R.id.ads) {
            startActivity(new Intent(this, PurchaseActivity.class));
        } else if (itemId == android.R.id.home) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
        // The method returns true for every item, including ones that match no branch, and never
        // calls the superclass handler.
        return true;
    }

    public void removeAds() {
        // A subscriber sees the pro_version toast with duration 1 (Toast.LENGTH_LONG); anyone else
        // is sent to the purchase screen.
        if (getSharedPreferences("PREFS_3", 0).getBoolean(getString(R.string.adsubscribed), false)) {
            Toast.makeText(this, getString(R.string.pro_version), 1).show();
        } else {
            startActivity(new Intent(this, PurchaseActivity.class));
        }
    }

    public final void setTabTitle(String str) {
        // A null title fails here with NullPointerException instead of being stored.
        str.getClass();
        this.tabTitle = str;
    }
}
