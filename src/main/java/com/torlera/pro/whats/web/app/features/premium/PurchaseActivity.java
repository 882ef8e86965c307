/*
 * A premium purchase screen that shows five horizontally snapping pricing cards, fetches their
 * store prices through a billing manager and records purchases in shared preferences. onCreate
 * builds the binding, a countdown holder, the billing manager and placeholder cards showing the
 * loading text. Billing events then drive the screen: ordinal 0 fills the cards with real prices,
 * ordinal 5 syncs the purchased flag, ordinal 10 completes a purchase and ordinals 9 and 11 show
 * error toasts. The countdown holder is shared with the card adapter and decides whether each card
 * shows an offer price beside the actual price. onPause stops the running CountDownTimer, onResume
 * rebuilds it and may start a foreground countdown service, and onDestroy releases the timer and
 * billing connection.
 */
package com.torlera.pro.whats.web.app.features.premium;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.ProductDetails;
import com.vojtkovszky.billinghelper.BillingEvent;
import com.vojtkovszky.billinghelper.BillingListener;
import com.torlera.pro.whats.web.app.R;
import com.torlera.pro.whats.web.app.databinding.PremiumScreenBinding;
import com.torlera.pro.whats.web.app.features.main.MainActivity;
import com.torlera.pro.whats.web.app.utils.CountdownForegroundService;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import unnamed.BaseActivity;
import unnamed.BillingManager;
import unnamed.ContextFunction;
import unnamed.ContextSmoothScroller;
import unnamed.DeferredAction;
import unnamed.ErrorLogger;
import unnamed.MultiRoleHolder;
import unnamed.PriceUpdateTask;
import unnamed.PricingCardAdapter;
import unnamed.PricingItem;
import unnamed.PricingListener;
import unnamed.PurchaseClickListener;
import unnamed.ScrollListener;
import unnamed.SubscriptionTextSupplier;
import unnamed.TimerCallback;

/**
 * Serves as its own BillingListener, so every billing result comes back through onBillingEvent on
 * this activity.
 */
public final class PurchaseActivity extends BaseActivity implements BillingListener {
   public static final int defaultIndex = 0;

   /**
    * Created in onCreate with the placeholder list, and given a new list each time ordinal 0
    * arrives; it also holds the countdown holder so cards can react to the offer state.
    */
   public PricingCardAdapter pricingAdapter;
   public LinearSnapHelper snapHelper;
   /**
    * Holds the CountDownTimer in its timer field and a callback into this activity; both are set
    * to null in onDestroy, while onPause only drops the timer.
    */
   public MultiRoleHolder countdownTimer;
   public PremiumScreenBinding binding;
   /**
    * Each price lookup goes through this manager, and onCreate must assign it before any billing
    * event arrives; otherwise fetchPrice and case 5 throw the uninitialized-property exception.
    */
   public BillingManager billing;
   /**
    * Horizontal manager for the pricing list; smoothScrollTo reads its item count to keep targets
    * in range.
    */
   public LinearLayoutManager layoutManager;
   /**
    * Starts empty and is set to the yearly product id in onCreate, so the yearly plan is the
    * default choice.
    */
   public String selectedProductId = "";

   /**
    * Dispatches on the enum ordinal rather than on named constants, so adding or reordering
    * BillingEvent constants silently changes which branch runs; any ordinal not listed is ignored.
    */
   @Override
   public final void onBillingEvent(BillingEvent event, String message, Integer responseCode) {
      switch (event.ordinal()) {
         // Runs once product details are available: it enables the purchase button and replaces
         // the placeholder cards with formatted prices.
         case 0: {
            PremiumScreenBinding binding = this.binding;
            if (binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }
            // The purchase button is wired only here, so before this event fires, tapping it does
            // nothing through this listener.
            binding.purchaseButton.setOnClickListener(new PurchaseClickListener(this, 1));
            MultiRoleHolder timer = this.countdownTimer;
            if (timer == null) {
               Intrinsics.throwUninitializedPropertyAccessException("countdownTimer");
               throw null;
            }
            if (timer.isTimerRunning()) {
               // Offer running: show the discounted price next to the regular one
               PricingItem[] items = new PricingItem[5];
               String actualWeekId = getString(R.string.actual_per_week_subscription);
               // Each fetchPrice call gets a supplier that returns an already stored price, which
               // is returned first, and a callback that receives a newly fetched price; only the
               // two one-time products pass true to read the one-time offer instead of the
               // subscription phase.
               String actualWeekPrice = fetchPrice(actualWeekId, new SubscriptionTextSupplier(this, 3), new ContextFunction(16), false);
               String weekId = getString(R.string.per_week_subscription);
               String weekPrice = fetchPrice(weekId, new SubscriptionTextSupplier(this, 9), new ContextFunction(18), false);
               String actualMonthId = getString(R.string.actual_per_month_subscription);
               String actualMonthPrice = fetchPrice(actualMonthId, new SubscriptionTextSupplier(this, 10), new ContextFunction(19), false);
               String monthId = getString(R.string.per_month_subscription);
               String monthPrice = fetchPrice(monthId, new SubscriptionTextSupplier(this, 11), new ContextFunction(20), false);
               String actualSixMonthsId = getString(R.string.actual_per_6_months_subscription);
               String actualSixMonthsPrice = fetchPrice(actualSixMonthsId, new SubscriptionTextSupplier(this, 12), new ContextFunction(21), false);
               String sixMonthsId = getString(R.string.per_6_months_subscription);
               String sixMonthsPrice = fetchPrice(sixMonthsId, new SubscriptionTextSupplier(this, 13), new ContextFunction(22), false);
               String actualYearId = getString(R.string.actual_per_year_subscription);
               String actualYearPrice = fetchPrice(actualYearId, new SubscriptionTextSupplier(this, 14), new ContextFunction(8), false);
               String yearId = getString(R.string.per_year_subscription);
               String yearPrice = fetchPrice(yearId, new SubscriptionTextSupplier(this, 0), new ContextFunction(9), false);
               String actualOneTimeId = getString(R.string.actual_one_time_purchase);
               String actualOneTimePrice = fetchPrice(actualOneTimeId, new SubscriptionTextSupplier(this, 1), new ContextFunction(10), true);
               String oneTimeId = getString(R.string.one_time_purchase);
               String oneTimePrice = fetchPrice(oneTimeId, new SubscriptionTextSupplier(this, 2), new ContextFunction(11), true);
               String oneWeek = getString(R.string.one_week);
               // Card fields here are label, offer price, actual price and product id; in this
               // branch the offer-price product is the purchase target.
               items[0] = new PricingItem(oneWeek, weekPrice, actualWeekPrice,
                       ErrorLogger.getStringChecked(oneWeek, this, R.string.per_week_subscription));
               String oneMonth = getString(R.string.one_month);
               items[1] = new PricingItem(oneMonth, monthPrice, actualMonthPrice,
                       ErrorLogger.getStringChecked(oneMonth, this, R.string.per_month_subscription));
               String sixMonths = getString(R.string.six_months);
               items[2] = new PricingItem(sixMonths, sixMonthsPrice, actualSixMonthsPrice,
                       ErrorLogger.getStringChecked(sixMonths, this, R.string.per_6_months_subscription));
               String twelveMonths = getString(R.string.twelve_months);
               items[3] = new PricingItem(twelveMonths, yearPrice, actualYearPrice,
                       ErrorLogger.getStringChecked(twelveMonths, this, R.string.per_year_subscription));
               String oneTime = getString(R.string.one_time);
               items[4] = new PricingItem(oneTime, oneTimePrice, actualOneTimePrice,
                       ErrorLogger.getStringChecked(oneTime, this, R.string.one_time_purchase));
               // The five cards keep a fixed order: week, month, six months, twelve months and one
               // time, which positions used elsewhere depend on.
               ArrayList list = CollectionsKt.arrayListOf(items);
               PricingCardAdapter adapter = this.pricingAdapter;
               if (adapter == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("pricingAdapter");
                  throw null;
               }
               adapter.replaceItems(list);
               PremiumScreenBinding binding1 = this.binding;
               if (binding1 == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }
               // Posted to the list so the follow-up task runs after the new items are laid out;
               // flag 0 marks the offer-running variant.
               binding1.pricingList.post(new PriceUpdateTask(this, list, 0));
               return;
            }
            // No offer running: only the actual_* products are priced, the offer-price field is
            // left empty and each card targets the actual_* product.
            PricingItem[] items = new PricingItem[5];
            String actualWeekId = getString(R.string.actual_per_week_subscription);
            String actualWeekPrice = fetchPrice(actualWeekId, new SubscriptionTextSupplier(this, 4), new ContextFunction(12), false);
            String actualMonthId = getString(R.string.actual_per_month_subscription);
            String actualMonthPrice = fetchPrice(actualMonthId, new SubscriptionTextSupplier(this, 5), new ContextFunction(13), false);
            String actualSixMonthsId = getString(R.string.actual_per_6_months_subscription);
            String actualSixMonthsPrice = fetchPrice(actualSixMonthsId, new SubscriptionTextSupplier(this, 6), new ContextFunction(14), false);
            String actualYearId = getString(R.string.actual_per_year_subscription);
            String actualYearPrice = fetchPrice(actualYearId, new SubscriptionTextSupplier(this, 7), new ContextFunction(15), false);
            String actualOneTimeId = getString(R.string.actual_one_time_purchase);
            String actualOneTimePrice = fetchPrice(actualOneTimeId, new SubscriptionTextSupplier(this, 8), new ContextFunction(17), true);
            String oneWeek = getString(R.string.one_week);
            items[0] = new PricingItem(oneWeek, "", actualWeekPrice,
                    ErrorLogger.getStringChecked(oneWeek, this, R.string.actual_per_week_subscription));
            String oneMonth = getString(R.string.one_month);
            items[1] = new PricingItem(oneMonth, "", actualMonthPrice,
                    ErrorLogger.getStringChecked(oneMonth, this, R.string.actual_per_month_subscription));
            String sixMonths = getString(R.string.six_months);
            items[2] = new PricingItem(sixMonths, "", actualSixMonthsPrice,
                    ErrorLogger.getStringChecked(sixMonths, this, R.string.actual_per_6_months_subscription));
            String twelveMonths = getString(R.string.twelve_months);
            items[3] = new PricingItem(twelveMonths, "", actualYearPrice,
                    ErrorLogger.getStringChecked(twelveMonths, this, R.string.actual_per_year_subscription));
            String oneTime = getString(R.string.one_time);
            items[4] = new PricingItem(oneTime, "", actualOneTimePrice,
                    ErrorLogger.getStringChecked(oneTime, this, R.string.actual_one_time_purchase));
            ArrayList list = CollectionsKt.arrayListOf(items);
            PricingCardAdapter adapter = this.pricingAdapter;
            if (adapter == null) {
               Intrinsics.throwUninitializedPropertyAccessException("pricingAdapter");
               throw null;
            }
            adapter.replaceItems(list);
            PremiumScreenBinding binding1 = this.binding;
            if (binding1 == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }
            // Same deferred follow-up as the offer branch, but with flag 1 to mark the no-offer
            // variant.
            binding1.pricingList.post(new PriceUpdateTask(this, list, 1));
            return;
         }
         // Resyncs the stored purchase flag with the store: true if any of the ten products, offer
         // or actual, subscription or one time, is owned, and false otherwise, so a lapsed
         // purchase clears the flag.
         case 5: {
            BillingManager billing = this.billing;
            if (billing == null) {
               Intrinsics.throwUninitializedPropertyAccessException("billing");
               throw null;
            }
            // The ten ids are paired: each getString result is followed by a getStringChecked
            // value for the next product, so the array order matches the ten products registered
            // in onCreate.
            String[] productIds = new String[10];
            String weekId = getString(R.string.per_week_subscription);
            String monthId = ErrorLogger.getStringChecked(weekId, this, R.string.per_month_subscription);
            String sixMonthsId = getString(R.string.per_6_months_subscription);
            String yearId = ErrorLogger.getStringChecked(sixMonthsId, this, R.string.per_year_subscription);
            String actualWeekId = getString(R.string.actual_per_week_subscription);
            String actualMonthId = ErrorLogger.getStringChecked(actualWeekId, this, R.string.actual_per_month_subscription);
            String actualSixMonthsId = getString(R.string.actual_per_6_months_subscription);
            String actualYearId = ErrorLogger.getStringChecked(actualSixMonthsId, this, R.string.actual_per_year_subscription);
            String oneTimeId = getString(R.string.one_time_purchase);
            String actualOneTimeId = ErrorLogger.getStringChecked(oneTimeId, this, R.string.actual_one_time_purchase);
            productIds[0] = weekId;
            productIds[1] = monthId;
            productIds[2] = sixMonthsId;
            productIds[3] = yearId;
            productIds[4] = actualWeekId;
            productIds[5] = actualMonthId;
            productIds[6] = actualSixMonthsId;
            productIds[7] = actualYearId;
            productIds[8] = oneTimeId;
            productIds[9] = actualOneTimeId;
            if (billing.hasPurchasedAny(productIds)) {
               // Mode 0 is MODE_PRIVATE; the flag key comes from a string resource, so the key and
               // file name must match everywhere else the flag is read.
               SharedPreferences preferences = getSharedPreferences("PREFS_3", 0);
               SharedPreferences.Editor editor = preferences.edit();
               editor.putBoolean(getString(R.string.adsubscribed), true);
               editor.apply();
            } else {
               SharedPreferences preferences = getSharedPreferences("PREFS_3", 0);
               SharedPreferences.Editor editor = preferences.edit();
               editor.putBoolean(getString(R.string.adsubscribed), false);
               editor.apply();
            }
            // Asks Android to rebuild the options menu so menu items that depend on the new flag
            // are refreshed.
            invalidateOptionsMenu();
            return;
         }
         // Toast duration 1 is LENGTH_LONG; this event only informs the user and changes no state.
         case 9:
            Toast.makeText(this, getString(R.string.text_cancelled_purchase_setup), 1).show();
            return;
         // A completed purchase sets the flag before anything else, so the relaunched main screen
         // already reads it as true.
         case 10: {
            SharedPreferences preferences = getSharedPreferences("PREFS_3", 0);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean(getString(R.string.adsubscribed), true);
            editor.apply();
            Toast.makeText(this, getString(R.string.text_enjoy_pro_version), 1).show();
            // finishAffinity closes this activity and those under it in the task, so the new
            // MainActivity starts without the previous screens behind it.
            finishAffinity();
            startActivity(new Intent(this, MainActivity.class));
            return;
         }
         case 11:
            Toast.makeText(this, getString(R.string.text_something_went_wrong), 1).show();
            return;
         default:
            return;
      }
   }

   /**
    * Does nothing when the layout manager is not yet created or the position is outside 0 to
    * itemCount minus 1; with five cards, positions 0 to 4 scroll and 5 or -1 are ignored.
    */
   public final void smoothScrollTo(int position) {
      LinearLayoutManager layoutManager = this.layoutManager;
      if (layoutManager != null && position >= 0) {
         if (layoutManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layoutManager");
            throw null;
         }
         if (position < layoutManager.getItemCount()) {
            // Uses a custom smooth scroller so the move is animated rather than jumping.
            RecyclerView.SmoothScroller scroller = new ContextSmoothScroller(this);
            scroller.setTargetPosition(position);
            LinearLayoutManager layoutManager1 = this.layoutManager;
            if (layoutManager1 == null) {
               Intrinsics.throwUninitializedPropertyAccessException("layoutManager");
               throw null;
            }
            layoutManager1.startSmoothScroll(scroller);
         }
      }
   }

   /**
    * Returns a displayable price for one product: the supplier's stored value if present,
    * otherwise the store's formatted price, otherwise the loading text. It never returns null, so
    * card fields always have text.
    */
   public final String fetchPrice(String productId, Function0 cachedPriceGetter, Function2 onSuccess, boolean isOneTime) {
      // A non-null supplier result, even an empty string, short-circuits the store lookup
      // entirely.
      String cachedPrice = (String) cachedPriceGetter.invoke();
      if (cachedPrice != null) {
         return cachedPrice;
      }
      BillingManager billing = this.billing;
      String price = null;
      try {
         if (isOneTime) {
            if (billing == null) {
               Intrinsics.throwUninitializedPropertyAccessException("billing");
               throw null;
            }
            // A product the manager has no details for yields null here, which leaves price null
            // and falls through to the loading text.
            ProductDetails details = billing.getProductDetails(productId);
            if (details != null) {
               ProductDetails.OneTimePurchaseOfferDetails offerDetails = details.getOneTimePurchaseOfferDetails();
               if (offerDetails != null) {
                  price = offerDetails.getFormattedPrice();
               }
            }
         } else {
            if (billing == null) {
               Intrinsics.throwUninitializedPropertyAccessException("billing");
               throw null;
            }
            ProductDetails details = billing.getProductDetails(productId);
            if (details != null) {
               List<ProductDetails.SubscriptionOfferDetails> offers = details.getSubscriptionOfferDetails();
               if (offers != null) {
                  // Takes the first offer and, at 285, its first pricing phase; an empty list
                  // throws, which the catch turns into the loading text.
                  ProductDetails.SubscriptionOfferDetails offer = offers.get(0);
                  if (offer != null) {
                     ProductDetails.PricingPhases pricingPhases = offer.getPricingPhases();
                     if (pricingPhases != null) {
                        ProductDetails.PricingPhase phase = pricingPhases.getPricingPhaseList().get(0);
                        if (phase != null) {
                           price = phase.getFormattedPrice();
                        }
                     }
                  }
               }
            }
         }
         // Only a non-empty price is passed to onSuccess, so a blank store value is never handed
         // on and the next call queries the store again.
         if (price != null && price.length() != 0) {
            onSuccess.invoke(this, price);
            return price;
         }
         // Loading text doubles as the fallback, so a product missing from the store keeps showing
         // loading indefinitely.
         return getString(R.string.loading);
      } catch (Exception e) {
         Log.e("PurchaseActivity", "Error fetching price for ".concat(productId), e);
         return getString(R.string.loading);
      }
   }

   /**
    * Setup order matters: the binding must exist before any view access, the timer before the
    * adapter that receives it, and the billing manager before events that call fetchPrice.
    */
   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      PremiumScreenBinding inflated = PremiumScreenBinding.inflate(getLayoutInflater());
      this.binding = inflated;
      setContentView(inflated.rootView);
      MultiRoleHolder timer = new MultiRoleHolder(this);
      this.countdownTimer = timer;
      // Callback variant 11 is later replaced by variant 12 in onResume.
      timer.callback = new TimerCallback(11, this);
      // Resumed before checking isTimerRunning so the check reflects restored timer state.
      timer.resumeTimer();
      MultiRoleHolder countdownTimer = this.countdownTimer;
      if (countdownTimer == null) {
         Intrinsics.throwUninitializedPropertyAccessException("countdownTimer");
         throw null;
      }
      boolean timerRunning = countdownTimer.isTimerRunning();
      PremiumScreenBinding binding = this.binding;
      if (timerRunning) {
         if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }
         // Visibility 0 is VISIBLE and 8 is GONE, so the timer strip takes no space when no offer
         // runs.
         binding.timerLayout.getRoot().setVisibility(0);
         if (this.countdownTimer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("countdownTimer");
            throw null;
         }
         MultiRoleHolder.scheduleTimerAlarm(this);
         PremiumScreenBinding binding1 = this.binding;
         if (binding1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }
         // Deferred until the root view is laid out, so the posted action can rely on measured
         // views.
         binding1.rootView.post(new DeferredAction(17, this));
      } else {
         if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }
         binding.timerLayout.getRoot().setVisibility(8);
      }
      this.selectedProductId = getString(R.string.per_year_subscription);
      // Two one-time products and eight subscriptions are registered; these lists must cover every
      // id later priced or checked in onBillingEvent.
      List inAppProducts = CollectionsKt.listOf(new String[]{getString(R.string.one_time_purchase),
              getString(R.string.actual_one_time_purchase)});
      List subscriptionProducts = CollectionsKt.listOf(new String[]{getString(R.string.per_week_subscription),
              getString(R.string.per_month_subscription), getString(R.string.per_6_months_subscription),
              getString(R.string.per_year_subscription), getString(R.string.actual_per_week_subscription),
              getString(R.string.actual_per_month_subscription), getString(R.string.actual_per_6_months_subscription),
              getString(R.string.actual_per_year_subscription)});
      this.billing = new BillingManager(this, inAppProducts, subscriptionProducts, this);
      // Placeholder cards shown until the product prices are loaded
      PricingItem[] items = new PricingItem[5];
      String oneWeek = getString(R.string.one_week);
      // Every price field of the placeholder cards holds the loading text, matching what
      // fetchPrice returns while a price is unknown.
      String oneWeekPrice = ErrorLogger.getStringChecked(oneWeek, this, R.string.loading);
      String oneWeekActualPrice = getString(R.string.loading);
      String oneWeekId = ErrorLogger.getStringChecked(oneWeekActualPrice, this, R.string.actual_per_week_subscription);
      items[0] = new PricingItem(oneWeek, oneWeekPrice, oneWeekActualPrice, oneWeekId);
      String oneMonth = getString(R.string.one_month);
      String oneMonthPrice = ErrorLogger.getStringChecked(oneMonth, this, R.string.loading);
      String oneMonthActualPrice = getString(R.string.loading);
      String oneMonthId = ErrorLogger.getStringChecked(oneMonthActualPrice, this, R.string.actual_per_month_subscription);
      items[1] = new PricingItem(oneMonth, oneMonthPrice, oneMonthActualPrice, oneMonthId);
      String sixMonths = getString(R.string.six_months);
      String sixMonthsPrice = ErrorLogger.getStringChecked(sixMonths, this, R.string.loading);
      String sixMonthsActualPrice = getString(R.string.loading);
      String sixMonthsId = ErrorLogger.getStringChecked(sixMonthsActualPrice, this, R.string.actual_per_6_months_subscription);
      items[2] = new PricingItem(sixMonths, sixMonthsPrice, sixMonthsActualPrice, sixMonthsId);
      String twelveMonths = getString(R.string.twelve_months);
      String twelveMonthsPrice = ErrorLogger.getStringChecked(twelveMonths, this, R.string.loading);
      String twelveMonthsActualPrice = getString(R.string.loading);
      String twelveMonthsId = ErrorLogger.getStringChecked(twelveMonthsActualPrice, this, R.string.actual_per_year_subscription);
      items[3] = new PricingItem(twelveMonths, twelveMonthsPrice, twelveMonthsActualPrice, twelveMonthsId);
      String oneTime = getString(R.string.one_time);
      String oneTimePrice = ErrorLogger.getStringChecked(oneTime, this, R.string.loading);
      String oneTimeActualPrice = getString(R.string.loading);
      String oneTimeId = ErrorLogger.getStringChecked(oneTimeActualPrice, this, R.string.actual_one_time_purchase);
      items[4] = new PricingItem(oneTime, oneTimePrice, oneTimeActualPrice, oneTimeId);
      ArrayList list = CollectionsKt.arrayListOf(items);
      // Orientation 0 is HORIZONTAL, and reverseLayout false keeps the week card first on the
      // left.
      LinearLayoutManager manager = this.layoutManager = new LinearLayoutManager(this, 0, false);
      PremiumScreenBinding binding2 = this.binding;
      if (binding2 == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }
      binding2.pricingList.setLayoutManager(manager);
      // LinearSnapHelper settles scrolling with one card aligned to the center instead of stopping
      // between cards.
      LinearSnapHelper snapHelper = this.snapHelper = new LinearSnapHelper();
      PremiumScreenBinding binding3 = this.binding;
      if (binding3 == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }
      snapHelper.attachToRecyclerView(binding3.pricingList);
      MultiRoleHolder timer1 = this.countdownTimer;
      if (timer1 == null) {
         Intrinsics.throwUninitializedPropertyAccessException("countdownTimer");
         throw null;
      }
      PricingListener listener = new PricingListener(17, this);
      // The adapter starts with the placeholder list; ordinal 0 later swaps its items through
      // replaceItems.
      PricingCardAdapter adapter = this.pricingAdapter = new PricingCardAdapter(list, timer1, listener);
      PremiumScreenBinding binding4 = this.binding;
      if (binding4 == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }
      binding4.pricingList.setAdapter(adapter);
      PremiumScreenBinding binding5 = this.binding;
      if (binding5 == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }
      // This task is built with the list first, unlike the two variants posted in onBillingEvent,
      // and runs after the first layout pass.
      binding5.pricingList.post(new PriceUpdateTask(list, this));
      PremiumScreenBinding binding6 = this.binding;
      if (binding6 == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }
      // Added after the adapter is set so the scroll listener observes the populated list.
      binding6.pricingList.addOnScrollListener(new ScrollListener(1, this));
      PremiumScreenBinding binding7 = this.binding;
      if (binding7 == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }
      // Close uses variant 0 of the same click listener class; the purchase button gets variant 1
      // only after prices load.
      binding7.closeButton.setOnClickListener(new PurchaseClickListener(this, 0));
   }

   /**
    * Releases what onCreate set up; null checks make it safe if creation stopped early.
    */
   @Override
   public final void onDestroy() {
      super.onDestroy();
      MultiRoleHolder timer = this.countdownTimer;
      if (timer != null) {
         // The CountDownTimer is canceled and both references dropped, so no later tick calls back
         // into this destroyed activity.
         CountDownTimer countDownTimer = (CountDownTimer) timer.timer;
         if (countDownTimer != null) {
            countDownTimer.cancel();
         }
         timer.timer = null;
         timer.callback = null;
      }
      // Billing teardown errors are swallowed so they cannot interrupt destruction.
      try {
         BillingManager billing = this.billing;
         if (billing != null) {
            billing.productDetailsList.clear();
            billing.billingClient.endClientConnection();
         }
      } catch (Exception e) {
      }
   }

   /**
    * Focus is cleared before super.onPause, with any error ignored.
    */
   @Override
   public final void onPause() {
      try {
         View currentFocus = getCurrentFocus();
         if (currentFocus != null) {
            currentFocus.clearFocus();
         }
      } catch (Exception e) {
      }
      super.onPause();
      MultiRoleHolder timer = this.countdownTimer;
      if (timer != null) {
         if (timer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("countdownTimer");
            throw null;
         }
         // Only the timer is canceled and nulled; the callback stays until onResume replaces it,
         // and resumeTimer there builds a new timer.
         CountDownTimer countDownTimer = (CountDownTimer) timer.timer;
         if (countDownTimer != null) {
            countDownTimer.cancel();
         }
         timer.timer = null;
      }
   }

   /**
    * Re-attaches the timer callback and shows or hides the timer strip by the current offer state.
    */
   @Override
   public final void onResume() {
      super.onResume();
      MultiRoleHolder timer = this.countdownTimer;
      if (timer != null) {
         // Replaces the onCreate callback with variant 12, so from the first resume on, ticks use
         // this variant.
         timer.callback = new TimerCallback(12, this);
         boolean timerRunning = timer.isTimerRunning();
         PremiumScreenBinding binding = this.binding;
         // With no offer running, the strip is hidden and neither the countdown nor the service is
         // restarted.
         if (!timerRunning) {
            if (binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }
            binding.timerLayout.getRoot().setVisibility(8);
            return;
         }
         if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }
         binding.timerLayout.getRoot().setVisibility(0);
         MultiRoleHolder timer1 = this.countdownTimer;
         if (timer1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("countdownTimer");
            throw null;
         }
         timer1.resumeTimer();
         MultiRoleHolder timer2 = this.countdownTimer;
         if (timer2 != null && timer2.isTimerRunning()) {
            String prefsName = getApplicationContext().getString(R.string.timer_shared_preferences_name);
            SharedPreferences preferences = getSharedPreferences(prefsName, 0);
            String endTimeKey = getApplicationContext().getString(R.string.timer_shared_preferences_end_time_key);
            // A missing end time defaults to 0, which makes remaining negative and skips the
            // service. Example: end at 10:00:00 and now 09:30:30 gives 1,770,000 ms, so the
            // service starts; 1,900,000 ms does not.
            long remaining = preferences.getLong(endTimeKey, 0L) - System.currentTimeMillis();
            // Start the countdown service only while the timer has at most about half an hour left
            if (remaining > 0L && (remaining <= 1800000L || remaining <= 1860000L)) {
               try {
                  Intent intent = new Intent(this, CountdownForegroundService.class);
                  // From API 26 on, a background-started service must use startForegroundService;
                  // older versions use plain startService.
                  if (Build.VERSION.SDK_INT >= 26) {
                     ContextCompat.startForegroundService(this, intent);
                     return;
                  }
                  startService(intent);
                  return;
               } catch (Exception e) {
                  Log.e("PurchaseActivity", "Failed to start countdown service", e);
                  return;
               }
            }
         }
      }
   }
}
