/*
 * Maps a product kind to the preference key for its price and stores the reported price there. It
 * is called as a Kotlin two-argument function with a Context and a String price.
 */
package unnamed;

import android.content.Context;
import android.preference.PreferenceManager;

import com.torlera.pro.whats.web.app.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Keeps a price that billing reported, in the default preferences under its product id, where
 * SubscriptionTextSupplier reads it back. Each kind stands for one product.
 */
public final class ContextFunction implements Function2<Object, Object, Unit> {
    public final int kind;

    public ContextFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Object context, Object price) {
        int productId;
        // Kinds share keys in pairs: for example, 12 and 16 both write the weekly actual price.
        // Any kind not listed, such as 11, falls to the one-time purchase key.
        switch (kind) {
            case 12: case 16: productId = R.string.actual_per_week_subscription; break;
            case 18: productId = R.string.per_week_subscription; break;
            case 13: case 19: productId = R.string.actual_per_month_subscription; break;
            case 20: productId = R.string.per_month_subscription; break;
            case 14: case 21: productId = R.string.actual_per_6_months_subscription; break;
            case 22: productId = R.string.per_6_months_subscription; break;
            case 8: case 15: productId = R.string.actual_per_year_subscription; break;
            case 9: productId = R.string.per_year_subscription; break;
            case 10: case 17: productId = R.string.actual_one_time_purchase; break;
            default: productId = R.string.one_time_purchase; break;
        }
        // Both arguments are cast unchecked, so a first argument that is not a Context, or a
        // non-String price, throws ClassCastException.
        Context activity = (Context) context;
        // The key is the string resource's text, not its id, so a reader must resolve the same
        // resource to find the price. apply() writes asynchronously and returns at once.
        PreferenceManager.getDefaultSharedPreferences(activity).edit()
                .putString(activity.getString(productId), (String) price).apply();
        return Unit.INSTANCE;
    }
}
