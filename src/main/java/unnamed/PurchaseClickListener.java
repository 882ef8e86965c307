/*
 * Click handler for two PurchaseActivity buttons, chosen by kind: 0 closes the screen, and any
 * other value starts a subscription purchase. Closing either finishes the activity or, when
 * PurchaseFlags.returnToMain is set, shows an ad through AdFallbackManager and then opens
 * MainActivity. Buying stops with a toast when the saved subscription flag is set, when the chosen
 * product has no details, or when launching the purchase throws.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.torlera.pro.whats.web.app.R;
import com.torlera.pro.whats.web.app.features.main.MainActivity;
import com.torlera.pro.whats.web.app.features.premium.PurchaseActivity;

import java.util.ArrayList;

public final class PurchaseClickListener implements View.OnClickListener {

    public final int kind;

    public final PurchaseActivity activity;

    public PurchaseClickListener(PurchaseActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        PurchaseActivity activity = this.activity;
        switch (kind) {
            case 0:
                {
                    if (!PurchaseFlags.returnToMain) {
                        activity.finish();
                    } else {
                        // The static flag is cleared before the ad is shown, so the next close
                        // click only finishes the activity.
                        PurchaseFlags.returnToMain = false;
                        Intent intent = new Intent(activity, MainActivity.class);
                        // With a null source, the DeferredAction2 only starts the MainActivity
                        // intent from this activity when it is invoked.
                        AdFallbackManager.showAd(activity, new DeferredAction2(null, intent, 0, activity), new AdCallback(13));
                    }
                    return;
                }
            default:
                {
                    if (activity.getSharedPreferences("PREFS_3", 0).getBoolean(activity.getString(R.string.adsubscribed), false)) {
                        Toast.makeText(activity, activity.getString(R.string.pro_version), Toast.LENGTH_LONG).show();
                    } else {
                        PricingCardAdapter pricingAdapter = activity.pricingAdapter;
                        int selected = pricingAdapter.selectedIndex;
                        ArrayList items = pricingAdapter.items;
                        // An index outside the list, such as -1 or any index into an empty list,
                        // falls back to the yearly subscription product id string.
                        if (selected >= 0 && selected < items.size()) {
                            activity.selectedProductId = ((PricingItem) items.get(selected)).productId;
                        } else {
                            activity.selectedProductId = activity.getString(R.string.per_year_subscription);
                        }
                        BillingManager billing = activity.billing;
                        // A null result from getProductDetails stops the flow with a toast before
                        // launchPurchase is reached.
                        if (billing.getProductDetails(activity.selectedProductId) == null) {
                            Toast.makeText(activity,
                                    activity.getString(R.string.purchase_product_not_available, activity.selectedProductId),
                                    Toast.LENGTH_LONG).show();
                        } else {
                            try {
                                BillingManager.launchPurchase(activity.billing, activity, activity.selectedProductId);
                            } catch (Exception e) {
                                // A null exception message is shown as an empty string in the
                                // error toast.
                                String message = e.getMessage();
                                Toast.makeText(activity,
                                        activity.getString(R.string.purchase_error_message, message == null ? "" : message),
                                        Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                    return;
                }
        }
    }
}
