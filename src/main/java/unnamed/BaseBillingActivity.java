/*
 * Base activity that sets up billing, the theme mode and a shared top-right menu for its
 * subclasses. onCreate applies the stored theme mode and builds a BillingManager from one-time and
 * subscription product ids read from string resources. Billing events write the "adsubscribed"
 * flag into the "PREFS_3" preferences, and the menu reads that flag and the theme mode back to
 * pick its icons. onDestroy drops the billing listeners before ending the billing connection.
 */
package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDelegate;

import com.torlera.pro.whats.web.app.R;
import com.torlera.pro.whats.web.app.features.main.MainActivity;
import com.torlera.pro.whats.web.app.features.premium.PurchaseActivity;
import com.vojtkovszky.billinghelper.BillingEvent;
import com.vojtkovszky.billinghelper.BillingListener;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class BaseBillingActivity extends BaseActivity implements BillingListener {
    public BillingManager billing;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Stored theme is 0 auto, 1 day, 2 night; it maps to AppCompat night modes 0 to -1 (follow
        // system), 1 to 1 (no), 2 to 2 (yes), and any other value to -1.
        int theme = getSharedPreferences("PREFS_3", 0)
                .getInt(getString(R.string.theme_mode_key), 0);
        AppCompatDelegate.setDefaultNightMode(theme == 0 ? -1 : theme == 1 ? 1 : theme == 2 ? 2 : -1);

        String yearly = getString(R.string.per_year_subscription);
        // Two one-time purchase ids, a regular and an "actual" variant, passed as the first list.
        List<String> consumableSubsSkus = CollectionsKt.listOf(new String[]{getString(R.string.one_time_purchase), getString(R.string.actual_one_time_purchase)});
        // Eight subscription ids: week, month, 6 months and year, each in a regular and an
        // "actual" variant.
        List<String> subscribableSkus = CollectionsKt.listOf(new String[]{getString(R.string.per_week_subscription), getString(R.string.per_month_subscription),
                getString(R.string.per_6_months_subscription), yearly, getString(R.string.actual_per_week_subscription),
                getString(R.string.actual_per_month_subscription), getString(R.string.actual_per_6_months_subscription),
                getString(R.string.actual_per_year_subscription)});

        // The activity is passed both as the context and as the listener that receives
        // onBillingEvent.
        billing = new BillingManager(this, consumableSubsSkus, subscribableSkus, this);
    }

    @Override public void onDestroy() {
        // Listeners are cleared first so that this activity gets no billing events once it is
        // being destroyed.
        billing.listeners.clear();
        billing.billingClient.endClientConnection();
        super.onDestroy();
    }

    @Override public final void onBillingEvent(BillingEvent event, String message, Integer responseCode) {
        // Events are told apart by ordinal; 5 refreshes the stored subscription state.
        int ordinal = event.ordinal();
        if (ordinal == 5) {
            // Pro counts as owned if any of the ten ids is purchased, whether it is a subscription
            // or a one-time purchase.
            boolean isSubscribedToPro = billing.hasPurchasedAny(new String[]{getString(R.string.per_week_subscription), getString(R.string.per_month_subscription),
                    getString(R.string.per_6_months_subscription), getString(R.string.per_year_subscription),
                    getString(R.string.actual_per_week_subscription), getString(R.string.actual_per_month_subscription), getString(R.string.actual_per_6_months_subscription),
                    getString(R.string.actual_per_year_subscription), getString(R.string.one_time_purchase), getString(R.string.actual_one_time_purchase)});

            SharedPreferences.Editor editor = getSharedPreferences("PREFS_3", 0).edit();
            editor.putBoolean(getString(R.string.adsubscribed), isSubscribedToPro); editor.apply();
            // Re-runs onCreateOptionsMenu so the ads item reflects the new flag.
            invalidateOptionsMenu();
        } else if (ordinal == 9) {
            Toast.makeText(this, getString(R.string.text_cancelled_purchase_setup), Toast.LENGTH_LONG).show();
        } else if (ordinal == 11) {
            Toast.makeText(this, getString(R.string.text_something_went_wrong), Toast.LENGTH_LONG).show();
        } else if (ordinal == 10) {
            // The flag is set to true without asking billing again; finishAffinity then clears
            // this task's activities and MainActivity is started fresh, so screens rebuild in the
            // pro state.
            SharedPreferences.Editor editor = getSharedPreferences("PREFS_3", 0).edit();
            editor.putBoolean(getString(R.string.adsubscribed), true); editor.apply();
            Toast.makeText(this, getString(R.string.text_enjoy_pro_version), Toast.LENGTH_LONG).show();
            finishAffinity(); startActivity(new Intent(this, MainActivity.class));
        }
    }

    @Override public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.top_right_menu, menu);
        MenuItem themeMode = menu.findItem(R.id.theme_mode);
        if (themeMode != null) {
            int theme = getSharedPreferences("PREFS_3", 0)
                    .getInt(getString(R.string.theme_mode_key), 0);
            // Icon follows the same mapping as the night mode: 0 auto, 1 day, 2 night, any other
            // value auto.
            themeMode.setIcon(getDrawable(theme == 0 ? R.drawable.multi_space_theme_auto_24 : theme == 1 ?
                    R.drawable.multi_space_theme_day_24 : theme == 2 ? R.drawable.multi_space_theme_night_24 : R.drawable.multi_space_theme_auto_24));
        }
        boolean isSubscribed = getSharedPreferences("PREFS_3", 0)
                .getBoolean(getString(R.string.adsubscribed), false);
        // Once subscribed, the ads item shows the purchased icon and is disabled so the purchase
        // screen cannot be opened again; this relies on the inflated menu containing the ads item.
        if (isSubscribed) { menu.findItem(R.id.ads).setIcon(getDrawable(R.drawable.ic_purchased)); menu.findItem(R.id.ads).setEnabled(false); }
        return true;
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.theme_mode) {
            int theme = getSharedPreferences("PREFS_3", 0)
                    .getInt(getString(R.string.theme_mode_key), 0);
            // Cycles 0 to 1, 1 to 2 and 2 to 0, with any unknown value going to 0; for example, a
            // stored 2 becomes 0 and night mode -1.
            theme = theme == 0 ? 1 : theme == 1 ? 2 : 0;
            SharedPreferences.Editor editor = getSharedPreferences("PREFS_3", 0).edit();
            editor.putInt(getString(R.string.theme_mode_key), theme); editor.apply();
            AppCompatDelegate.setDefaultNightMode(theme == 0 ? -1 : theme == 1 ? 1 : theme == 2 ? 2 : -1);
            // A mode that looks the same (auto to day in daylight) recreates nothing: redraw the icon.
            invalidateOptionsMenu();
        } else if (id == R.id.action_language) {
            // The language screen is started by class name, with FROM_SETTINGS set so that it can
            // tell it was opened from this menu.
            Intent settingsIntent = new Intent(); settingsIntent.setClassName(this, "com.torlera.pro.whats.web.app.features.language.LanguageActivity");
            settingsIntent.putExtra("FROM_SETTINGS", true); startActivity(settingsIntent);
        } else if (id == R.id.ads) {
            Intent billingIntent = new Intent(this, PurchaseActivity.class); startActivity(billingIntent);
        } else if (id == android.R.id.home) { finish();
        }

        // True is returned for every item, unmatched ones included, so all of them are reported as
        // handled.
        return true;
    }
}
