/*
 * Checks PurchaseActivity's pricing list, its purchase flow, and its countdown offer under
 * Robolectric. Results are read from the same PREFS_3 preferences and application queues that the
 * app writes to. The open helper builds the screen and drains the main looper, so every test
 * starts after creation-time work has run. One test drives a purchase through the billing object's
 * test hook. That test then expects the subscribed flag to set, to survive a new instance, and to
 * disable the ads menu item on MainActivity. Another test seeds a timer end time and follows it
 * through the visible timer, the started service, and its notification.
 */
package com.torlera.pro.whats.web.app.features.premium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torlera.pro.whats.web.app.R;
import com.torlera.pro.whats.web.app.features.main.MainActivity;
import com.torlera.pro.whats.web.app.utils.CountdownForegroundService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PurchaseActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * This is the same preferences file the app code reads and writes, so the assertions see the
     * app's own values.
     */
    private final SharedPreferences prefs = app.getSharedPreferences("PREFS_3", 0);

    private PurchaseActivity open() {
        ActivityController<PurchaseActivity> controller = Robolectric.buildActivity(PurchaseActivity.class).setup();
        // setup alone leaves posted work queued. Idling lets the list lay out its cards before
        // tests look up views by position.
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp") // a phone-sized screen, wider than two cards
    public void fiveCardsWithFallbackPricesAndBuyingLeavesTheAppUnpaid() {
        PurchaseActivity activity = open();
        assertEquals(5, activity.pricingAdapter.getItemCount());
        View secondCard = activity.binding.pricingList.getLayoutManager().findViewByPosition(1);
        // With no product details loaded in the test environment, the second card's price text
        // stays at the loading string.
        assertEquals(app.getString(R.string.loading), ((TextView) secondCard.findViewById(R.id.price_text)).getText().toString());

        secondCard.performClick();
        // Tapping a card moves the adapter's selection to that card's position.
        assertEquals(1, activity.pricingAdapter.selectedIndex);
        activity.binding.purchaseButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        String monthId = app.getString(R.string.actual_per_month_subscription);
        assertEquals(monthId, activity.selectedProductId);
        // The toast is the not-available message formatted with the selected product id, which
        // here is the monthly one.
        assertEquals(app.getString(R.string.purchase_product_not_available, monthId), ShadowToast.getTextOfLatestToast());
        assertTrue(prefs.contains(app.getString(R.string.adsubscribed)));
        // contains proves a value was written. A default of true then proves the written value is
        // false rather than absent.
        assertFalse(prefs.getBoolean(app.getString(R.string.adsubscribed), true));

        // the end cards too: a tap scrolls the card to the centre, and the selection stays on it
        RecyclerView list = activity.binding.pricingList;
        // Each end card maps to its own product: position 0 to the weekly subscription and
        // position 4 to the one-time purchase.
        for (int position : new int[] {0, 4}) {
            list.scrollToPosition(position);
            shadowOf(Looper.getMainLooper()).idle();
            // The scroll and the idle before it make sure the end card is laid out. Otherwise
            // findViewByPosition returns null.
            list.getLayoutManager().findViewByPosition(position).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            activity.binding.purchaseButton.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            String productId = app.getString(position == 0 ? R.string.actual_per_week_subscription : R.string.actual_one_time_purchase);
            assertEquals(app.getString(R.string.purchase_product_not_available, productId), ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void purchaseReportedByBillingSetsTheFlagAndARestartKeepsIt() {
        PurchaseActivity activity = open();
        // The billing client's test hook reports a yearly purchase. The effects are then read from
        // preferences and from the application's start queue.
        activity.billing.billingClient.purchaseForTest(app.getString(R.string.per_year_subscription));

        assertTrue(prefs.getBoolean(app.getString(R.string.adsubscribed), false));
        // The next screen is taken from the application's queue, not the activity's, so that is
        // where the purchase path starts MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // A second open must not reset the flag. The returned instance is not needed.
        open();
        assertTrue(prefs.getBoolean(app.getString(R.string.adsubscribed), false));
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RoboMenu menu = new RoboMenu(home);
        // onCreateOptionsMenu is called on a RoboMenu so the ads item can be inspected without a
        // real action bar.
        home.onCreateOptionsMenu(menu);
        assertFalse(menu.findItem(R.id.ads).isEnabled());
    }

    @Test
    public void runningOfferStartsTheCountdownNotificationThatOpensThePremiumScreen() {
        // The end time is now plus 570,000 ms, that is 9 min 30 s. The shown timer therefore reads
        // 00:09 followed by whatever seconds are left.
        app.getSharedPreferences(app.getString(R.string.timer_shared_preferences_name), 0).edit()
                .putLong(app.getString(R.string.timer_shared_preferences_end_time_key), System.currentTimeMillis() + 9 * 60 * 1000L + 30 * 1000L)
                .commit();
        PurchaseActivity activity = open();
        assertEquals(View.VISIBLE, activity.binding.timerLayout.getRoot().getVisibility());
        // the timer as shown: its texts in order
        ViewGroup timer = (ViewGroup) activity.binding.timerLayout.getRoot();
        StringBuilder shown = new StringBuilder();
        // The cast assumes every child of the timer layout is a TextView. Their texts joined in
        // order give a string such as 00:09:29.
        for (int i = 0; i < timer.getChildCount(); i++) {
            shown.append(((TextView) timer.getChildAt(i)).getText());
        }
        assertTrue(shown.toString(), shown.toString().matches("00:09:\\d\\d"));

        Intent serviceIntent = shadowOf(app).getNextStartedService();
        assertEquals(CountdownForegroundService.class.getName(), serviceIntent.getComponent().getClassName());
        // The service is built from the very intent the activity started and receives one start
        // command, with flags 0 and start id 1.
        Robolectric.buildService(CountdownForegroundService.class, serviceIntent).create().startCommand(0, 1);

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The countdown notification is looked up under id 1.
        Notification notification = shadowOf(manager).getNotification(1);
        String text = notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString();
        // The live minutes and seconds are masked before comparing. For example, 09:29 becomes
        // mm:ss, which matches the format string filled with mm:ss.
        assertEquals(app.getString(R.string.timer_notification_time_remaining_format, "mm:ss"), text.replaceAll("09:\\d\\d", "mm:ss"));
        // The notification's PendingIntent keeps the intent it wraps, so the test can check which
        // screen a tap opens.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(PurchaseActivity.class.getName(), tap.getComponent().getClassName());
    }
}
