/*
 * Supplies one stored subscription or purchase value, chosen by the index fixed at construction.
 * Each call opens the activity's default shared preferences and reads the string stored under a
 * key that is the text of a string resource, resolved for the current configuration. A missing
 * entry gives null, and a stored value that is not a string makes getString throw
 * ClassCastException. Nothing is cached, so a changed preference shows on the next call.
 */
package unnamed;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.torlera.pro.whats.web.app.R;
import com.torlera.pro.whats.web.app.features.premium.PurchaseActivity;

import kotlin.jvm.functions.Function0;

public final class SubscriptionTextSupplier implements Function0<Object> {
    public final PurchaseActivity activity;
    public final int index;

    public SubscriptionTextSupplier(PurchaseActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Indexes 0 to 13 each pick one resource key; any other index falls through to the read
        // after the switch, which uses the actual per-year key.
        switch (index) {
            case 0: {
                PurchaseActivity purchaseActivity = activity;
                int defaultIndex = PurchaseActivity.defaultIndex;
                SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(purchaseActivity);
                // Index 0 uses the plain per-year key, and index 7 and the fallback use the actual
                // per-year key.
                return sharedPreferences.getString(purchaseActivity.getString(R.string.per_year_subscription), null);
            }
            case 1: {
                PurchaseActivity purchaseActivity = activity;
                int defaultIndex = PurchaseActivity.defaultIndex;
                SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(purchaseActivity);
                // Indexes 1 and 8 read the same actual one-time purchase key, so they always
                // return the same value.
                return sharedPreferences.getString(purchaseActivity.getString(R.string.actual_one_time_purchase), null);
            }
            case 2: {
                PurchaseActivity purchaseActivity = activity;
                int defaultIndex = PurchaseActivity.defaultIndex;
                SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(purchaseActivity);
                // Index 2 uses the plain one-time purchase key, separate from the actual one read
                // by 1 and 8.
                return sharedPreferences.getString(purchaseActivity.getString(R.string.one_time_purchase), null);
            }
            case 3: {
                PurchaseActivity purchaseActivity = activity;
                int defaultIndex = PurchaseActivity.defaultIndex;
                SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(purchaseActivity);
                // Indexes 3 and 4 both read the actual per-week key.
                return sharedPreferences.getString(purchaseActivity.getString(R.string.actual_per_week_subscription), null);
            }
            case 4: {
                PurchaseActivity purchaseActivity = activity;
                int defaultIndex = PurchaseActivity.defaultIndex;
                SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(purchaseActivity);
                return sharedPreferences.getString(purchaseActivity.getString(R.string.actual_per_week_subscription), null);
            }
            case 5: {
                PurchaseActivity purchaseActivity = activity;
                int defaultIndex = PurchaseActivity.defaultIndex;
                SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(purchaseActivity);
                // Indexes 5 and 10 both read the actual per-month key.
                return sharedPreferences.getString(purchaseActivity.getString(R.string.actual_per_month_subscription), null);
            }
            case 6: {
                PurchaseActivity purchaseActivity = activity;
                int defaultIndex = PurchaseActivity.defaultIndex;
                SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(purchaseActivity);
                // Indexes 6 and 12 both read the actual six-month key.
                return sharedPreferences.getString(purchaseActivity.getString(R.string.actual_per_6_months_subscription), null);
            }
            case 7: {
                PurchaseActivity purchaseActivity = activity;
                int defaultIndex = PurchaseActivity.defaultIndex;
                SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(purchaseActivity);
                return sharedPreferences.getString(purchaseActivity.getString(R.string.actual_per_year_subscription), null);
            }
            case 8: {
                PurchaseActivity purchaseActivity = activity;
                int defaultIndex = PurchaseActivity.defaultIndex;
                SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(purchaseActivity);
                return sharedPreferences.getString(purchaseActivity.getString(R.string.actual_one_time_purchase), null);
            }
            case 9: {
                PurchaseActivity purchaseActivity = activity;
                int defaultIndex = PurchaseActivity.defaultIndex;
                SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(purchaseActivity);
                // Indexes 9, 11 and 13 read the plain per-week, per-month and six-month keys,
                // while the actual variants sit under other indexes.
                return sharedPreferences.getString(purchaseActivity.getString(R.string.per_week_subscription), null);
            }
            case 10: {
                PurchaseActivity purchaseActivity = activity;
                int defaultIndex = PurchaseActivity.defaultIndex;
                SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(purchaseActivity);
                return sharedPreferences.getString(purchaseActivity.getString(R.string.actual_per_month_subscription), null);
            }
            case 11: {
                PurchaseActivity purchaseActivity = activity;
                int defaultIndex = PurchaseActivity.defaultIndex;
                SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(purchaseActivity);
                return sharedPreferences.getString(purchaseActivity.getString(R.string.per_month_subscription), null);
            }
            case 12: {
                PurchaseActivity purchaseActivity = activity;
                int defaultIndex = PurchaseActivity.defaultIndex;
                SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(purchaseActivity);
                return sharedPreferences.getString(purchaseActivity.getString(R.string.actual_per_6_months_subscription), null);
            }
            case 13: {
                PurchaseActivity purchaseActivity = activity;
                int defaultIndex = PurchaseActivity.defaultIndex;
                SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(purchaseActivity);
                return sharedPreferences.getString(purchaseActivity.getString(R.string.per_6_months_subscription), null);
            }
            default: {
                break;
            }
        }
        PurchaseActivity purchaseActivity = activity;
        int defaultIndex = PurchaseActivity.defaultIndex;
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(purchaseActivity);
        return sharedPreferences.getString(purchaseActivity.getString(R.string.actual_per_year_subscription), null);
    }
}
