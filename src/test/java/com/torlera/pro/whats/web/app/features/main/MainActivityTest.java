/*
 * Exercises MainActivity under Robolectric through its toolbar menu, its bottom navigation, and
 * its back handling. Each test gets a freshly built activity from the field initialiser. The click
 * helper taps a view, runs posted work, and hands back the next started intent. Bottom sheets are
 * then looked up by their fragment tags. Intents are checked by component, action, extras, or
 * data, not by actually launching other apps.
 */
package com.torlera.pro.whats.web.app.features.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.view.menu.ActionMenuItemView;
import androidx.fragment.app.DialogFragment;

import com.torlera.pro.whats.web.app.R;
import com.torlera.pro.whats.web.app.databinding.BottomSheetDialogExitBinding;
import com.torlera.pro.whats.web.app.features.language.LanguageActivity;
import com.torlera.pro.whats.web.app.features.premium.PurchaseActivity;
import com.torlera.pro.whats.web.app.features.privacy.AppHelp;
import com.torlera.pro.whats.web.app.features.privacy.PrivacyWebViewActivity;
import com.torlera.pro.whats.web.app.features.privacy.TempHelpActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.ExitBottomSheetFragment;
import unnamed.PrivacyBottomSheet;
import unnamed.RateUsBottomSheet;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * JUnit builds a new instance of the class for every test method, so each test starts from an
     * activity that has just run through setup.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    /**
     * Idling before reading matters because clicks often post their work. getNextStartedActivity
     * takes the intent off Robolectric's queue, so a second call sees only later starts. It
     * returns null when nothing was started.
     */
    private Intent click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * The result is null if no fragment carries the tag. The cast fails if the fragment found is
     * not a DialogFragment.
     */
    private DialogFragment sheet(String tag) {
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    @Test
    public void menuCyclesTheThemeAndOpensLanguageAndPremium() {
        // Auto to day changes nothing else on a day screen; the toolbar's icon shows the day mode.
        click(activity.findViewById(R.id.theme_mode));
        // The default 0 is returned only when the key is absent. Reading 1 therefore proves that
        // one tap stored the next mode.
        assertEquals(1, activity.getSharedPreferences("PREFS_3", 0).getInt(activity.getString(R.string.theme_mode_key), 0));
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        Drawable icon = ((ActionMenuItemView) activity.findViewById(R.id.theme_mode)).getItemData().getIcon();
        // The icon must be a GradientDrawable or the cast throws. The expected colour is compared
        // as a full ARGB int.
        assertEquals(0xFFFFEB3B, ((GradientDrawable) icon).getColor().getDefaultColor());

        shadowOf(activity).clickMenuItem(R.id.action_language);
        Intent language = shadowOf(activity).getNextStartedActivity();
        assertEquals(LanguageActivity.class.getName(), language.getComponent().getClassName());
        // This extra is what makes LanguageActivity show its back button, as LanguageActivityTest
        // checks.
        assertTrue(language.getBooleanExtra("FROM_SETTINGS", false));

        shadowOf(activity).clickMenuItem(R.id.ads);
        assertEquals(PurchaseActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void sliderBarFillsOverTheSlideInterval() throws InterruptedException {
        // The bar counts thousandths of the 3 s interval: a third of the way it is not yet full.
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        ProgressBar bar = activity.binding.sliderProgressBar;
        assertTrue(bar.getProgress() < bar.getMax());
    }

    @Test
    public void bottomNavOpensHelpPrivacyShareAndMoreApps() {
        click(activity.binding.bottomNavHelp);
        assertNotNull(sheet("BOTTOM_SHEET_HELP"));
        click(activity.binding.bottomNavPrivacy);
        PrivacyBottomSheet privacy = (PrivacyBottomSheet) sheet("BOTTOM_SHEET_PRIVACY");
        assertEquals(PrivacyWebViewActivity.class.getName(), click(privacy.binding.secondButton).getComponent().getClassName());

        Intent chooser = click(activity.binding.bottomNavShare);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real send intent under EXTRA_INTENT, so the share text is read
        // from the inner intent.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text must end with the store link built from this app's package name.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://play.google.com/store/apps/details?id=" + activity.getPackageName()));

        Intent moreApps = click(activity.binding.bottomNavMoreApps);
        assertEquals(Intent.ACTION_VIEW, moreApps.getAction());
        assertTrue(moreApps.getData().toString().startsWith("https://play.google.com/store/apps/developer"));
    }

    @Test
    public void helpSheetsSecondOptionAsksBeforeTheHelp() {
        click(activity.binding.bottomNavHelp);
        TextView option = sheet("BOTTOM_SHEET_HELP").requireView().findViewById(R.id.second_option);
        // The same prompt intent is used below to build two separate TempHelpActivity instances,
        // one for each answer.
        Intent prompt = click(option);
        TempHelpActivity no = Robolectric.buildActivity(TempHelpActivity.class, prompt).setup().get();
        // The title shown must equal the tapped option's text, so the prompt carries that text
        // across.
        assertEquals(option.getText(), ((TextView) no.findViewById(R.id.help_title_text_view)).getText());
        no.findViewById(R.id.no_button).performClick();
        assertTrue(no.isFinishing());
        // A null here means answering No started nothing and only closed the prompt.
        assertNull(shadowOf(no).getNextStartedActivity());

        TempHelpActivity yes = Robolectric.buildActivity(TempHelpActivity.class, prompt).setup().get();
        yes.findViewById(R.id.yes_button).performClick();
        assertEquals(AppHelp.class.getName(), shadowOf(yes).getNextStartedActivity().getComponent().getClassName());
        assertTrue(yes.isFinishing());
    }

    @Test
    public void rateUsMailsLowRatingsAndSendsHighOnesToTheStore() {
        click(activity.binding.bottomNavRateUs);
        RateUsBottomSheet rate = (RateUsBottomSheet) sheet("BOTTOM_SHEET_RATE_US");
        rate.binding.e.performClick();
        // Tapping e and then j must start an intent with a mailto scheme.
        Intent mail = click(rate.binding.j);
        assertEquals("mailto", mail.getData().getScheme());
        // The default passed is true, so reading false proves the flag was written as false.
        assertEquals(false, activity.getSharedPreferences("PREFS_3", 0).getBoolean("RATING_VALUE_3", true));

        click(activity.binding.bottomNavRateUs);
        // The sheet is looked up again by tag, so the following taps go to the instance now on
        // screen.
        rate = (RateUsBottomSheet) sheet("BOTTOM_SHEET_RATE_US");
        rate.binding.i.performClick();
        Intent store = click(rate.binding.j);
        // After tapping i and then j, the exact market URI for this package is expected.
        assertEquals("market://details?id=" + activity.getPackageName(), store.getData().toString());
    }

    @Test
    public void backOpensTheExitSheetAndLeavingClosesTheApp() {
        // Back goes through the OnBackPressedDispatcher. Idling afterwards commits the sheet's
        // fragment transaction before it is looked up by tag.
        activity.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        ExitBottomSheetFragment exit = (ExitBottomSheetFragment) sheet("BOTTOM_SHEET_EXIT");
        BottomSheetDialogExitBinding binding = exit.binding;
        click(binding.exitButton);
        assertTrue(activity.isFinishing());
    }
}
