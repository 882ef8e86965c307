/*
 * One object implements five callback interfaces. onRefresh and onApplyWindowInsets branch on
 * kind, handling 10 and 11 respectively. The other three callbacks ignore kind and cast target to
 * a fixed type: StatusSaverActivity, SplashScreen or MultiSpaceActivity. An instance should
 * therefore be registered only for the callback matching its target, since a mismatched target
 * throws ClassCastException on the cast.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.torlera.pro.whats.web.app.MultiSpaceActivity;
import com.torlera.pro.whats.web.app.R;
import com.torlera.pro.whats.web.app.databinding.DialogPhoneNumberLinkingBinding;
import com.torlera.pro.whats.web.app.features.splash.SplashScreen;
import com.torlera.pro.whats.web.app.statussaver.StatusSaverActivity;

import kotlin.jvm.internal.Intrinsics;

// Shared callback whose behaviour is selected by kind and applied to target.
public final class DelegatingCallback2 implements ActivityResultCallback, OnApplyWindowInsetsListener,
        TabLayoutMediator.TabConfigurationStrategy, SwipeRefreshLayout.OnRefreshListener, ConsentFlowCallback {
    /**
     * Only 10 and 11 have behaviour; for any other value onRefresh does nothing and
     * onApplyWindowInsets returns the insets untouched.
     */
    public final int kind;
    /**
     * Its runtime type must match the cast in whichever callback this instance is registered for.
     */
    public final Object target;

    public DelegatingCallback2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onRefresh() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            // The list is reloaded, and the spinner is cleared right after loadMedia returns, so
            // the refresh gesture does not leave it showing.
            case 10:
                {
                    OthersMediaFragment page = (OthersMediaFragment) target;
                    page.loadMedia();
                    SwipeRefreshLayout refreshLayout = page.getSwipeRefreshLayout();
                    refreshLayout.setRefreshing(false);
                    return;
                }
        }
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        Context context = (StatusSaverActivity) this.target;
        int tabCount = StatusSaverActivity.tabCount;
        // Position 0 gets the recent label and position 1 the downloaded label; any other position
        // is left without text.
        if (position != 0) {
            if (position != 1) {
                return;
            }
            tab.setText(context.getString(R.string.text_downloaded));
            return;
        }
        tab.setText(context.getString(R.string.text_recent));
    }

    @Override
    public void onConsentGathered() {
        SplashScreen splashScreen = (SplashScreen) this.target;
        ConsentHolder consentManager = splashScreen.googleMobileAdsConsentManager;
        // An uninitialised consent manager raises Kotlin's UninitializedPropertyAccessException
        // from the call, so the throw after it never runs.
        if (consentManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("googleMobileAdsConsentManager");
            throw null;
        }
        // When consent allows ad requests, ad setup takes over.
        if (consentManager.consentInformation.canRequestAds()) {
            splashScreen.initializeAds();
            return;
        }
        // Otherwise the app continues with false, but only if ad setup has not already begun, so
        // an in-flight setup is not cut short.
        if (!splashScreen.adsInitStarted.get()) {
            splashScreen.continueToApp(false);
        }
    }

    @Override
    public void onActivityResult(Object o) {
        // The activity result is forwarded to the activity's static handler with the activity as
        // its first argument.
        MultiSpaceActivity.handleActivityResult((MultiSpaceActivity) target, (ActivityResult) o);
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 11:
                {
                    PhoneLinkingDialogFragment dialog = (PhoneLinkingDialogFragment) target;
                    // Only the top value of the inset for type mask 1 is used.
                    Insets insets = windowInsets.getInsets(1);
                    DialogPhoneNumberLinkingBinding binding = dialog.binding;
                    View container = binding.container;
                    int top = insets.top;
                    int paddingLeft = dialog.binding.container.getPaddingLeft();
                    int paddingRight = dialog.binding.container.getPaddingRight();
                    // Only the top padding is replaced. For example, padding of 16, 0, 16, 8 with
                    // an inset top of 48 becomes 16, 48, 16, 8, and later passes do not stack
                    // because top is set, not added.
                    container.setPadding(paddingLeft, top, paddingRight, dialog.binding.container.getPaddingBottom());
                    // The insets are returned unconsumed, so child views still receive them.
                    return windowInsets;
                }
        }
        return windowInsets;
    }
}
