package unnamed;

import android.app.Activity;

import com.android.billingclient.api.ProductDetails;
import com.vojtkovszky.billinghelper.BillingEvent;
import com.vojtkovszky.billinghelper.BillingHelper;
import com.vojtkovszky.billinghelper.BillingListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Billing of the premium screens: wraps one BillingHelper connection, hands its events to the
 * registered listeners and keeps the product details found so far.
 */
public final class BillingManager implements BillingListener {
    public final BillingHelper billingClient;
    public final ArrayList<ProductDetails> productDetailsList = new ArrayList<>();
    public final ArrayList<BillingListener> listeners = new ArrayList<>();

    public BillingManager(Activity activity, List<String> inAppProducts, List<String> subscriptionProducts, BillingListener listener) {
        listeners.add(listener);
        billingClient = new BillingHelper(activity, inAppProducts, subscriptionProducts, this);
    }

    @Override
    public void onBillingEvent(BillingEvent event, String message, Integer responseCode) {
        for (BillingListener listener : new ArrayList<>(listeners)) {
            listener.onBillingEvent(event, message, responseCode);
        }
    }

    /** The details of the product, or null while billing has none for it. */
    public ProductDetails getProductDetails(String productId) {
        for (ProductDetails details : productDetailsList) {
            if (details.getProductId().equals(productId)) {
                return details;
            }
        }
        ProductDetails details = billingClient.getProductDetails(productId);
        if (details != null) {
            productDetailsList.add(details);
        }
        return details;
    }

    /** Whether billing reports any of the products as owned. */
    public boolean hasPurchasedAny(String[] productIds) {
        return billingClient.isPurchasedAnyOf(productIds);
    }

    public static void launchPurchase(BillingManager billing, Activity activity, String productId) {
        billing.billingClient.launchPurchaseFlow(activity, productId);
    }
}
