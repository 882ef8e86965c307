/*
 * Inflates every generated view binding in the build through its static inflate(LayoutInflater)
 * method, found by reflection. This shows that each layout and the views its binding expects
 * inflate together. A binding that fails is named in the assertion message by its class's simple
 * name.
 */
package com.torlera.pro.whats.web.app.databinding;

import static org.junit.Assert.assertNotNull;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BindingsInflateTest {
    // Every binding in the build.
    private static final Class<?>[] BINDINGS = {
            ActivityAgreePrivacyActivityBinding.class, ActivityDirectChatBinding.class,
            ActivityGalleryBinding.class, ActivityHelpBinding.class, ActivityImageViewBinding.class,
            ActivityInAppBinding.class, ActivityLanguageSelectionBinding.class,
            ActivityMainBinding.class, ActivityMultiSpaceListBinding.class,
            ActivityNewMainBinding.class, ActivityNewSplashBinding.class,
            ActivityPlayerBinding.class, ActivityPrivacyBinding.class,
            ActivityPrivacyWebViewBinding.class, ActivityQrscannerBinding.class,
            ActivityRateUsBinding.class,
            ActivitySplashBinding.class, ActivitySplashScreenBinding.class,
            ActivityStatusSaverBinding.class, ActivityTempHelpBinding.class,
            AdNativeFullPageBinding.class, AdUnifiedBinding.class, AdUnifiedSmallBinding.class,
            AdmobAdUnifiedBinding.class, AdmobAdUnifiedSmallBinding.class,
            AppBarDirectChatBinding.class, AppBarHelpBinding.class, AppBarMainBinding.class,
            AppBarPrivacyBinding.class, AppHelp1Binding.class, AppHelp2Binding.class,
            BannerLayoutBinding.class, BottomSheetDialogAddNewTabBinding.class,
            BottomSheetDialogExitBinding.class, BottomSheetDialogHelpBinding.class,
            BottomSheetDialogPrivacyBinding.class, BottomSheetDialogRateUsBinding.class,
            ContentDirectChatBinding.class, ContentHelpBinding.class, ContentMainBinding.class,
            ContentPrivacyBinding.class, ContentQrCodeBinding.class,
            DialogPhoneNumberLinkingBinding.class, ExitBottomSheetDialogBinding.class,
            FragmentChatOthersBinding.class, FragmentChatVideosBinding.class,
            FragmentDownloadStatusBinding.class, FragmentResultBottomSheetBinding.class,
            FragmentStatusBinding.class, ItemLanguageBinding.class,
            LayoutItemChatHostryBinding.class, MultiSpaceOptionMenuDialogBinding.class,
            PremiumScreen3MonthsPricingCardBinding.class, PremiumScreenBinding.class,
            PremiumScreenTimerBinding.class, PrivacyPolicyBinding.class,
            QrScannerLayoutBinding.class, RecyclerviewDefaultItemBinding.class,
            SavedChatItemLayoutBinding.class, SheetHeaderBinding.class,
            StatusItemsLayoutBinding.class, SubscriptionLayoutBinding.class,
            ToolbarLayoutBinding.class,
    };

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        // A Material Components theme is supplied so that layouts using Material Components
        // widgets, which check for such a theme when inflated, can inflate; the plain application
        // context would not carry that theme.
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(
                RuntimeEnvironment.getApplication(),
                com.google.android.material.R.style.Theme_MaterialComponents_DayNight_NoActionBar));
        // Each class must declare a public static inflate that takes only a LayoutInflater;
        // otherwise getMethod throws and the test fails on that class. invoke receives null as its
        // target because the method is static, and an exception thrown inside inflate reaches the
        // test wrapped in an InvocationTargetException.
        for (Class<?> type : BINDINGS) {
            // bind throws on a missing or mistyped view, so a returned binding has them all.
            Object binding = type.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
            assertNotNull(type.getSimpleName(), binding);
            // The reflective result is an Object, so the root is only checked on results that
            // implement ViewBinding.
            if (binding instanceof ViewBinding) {
                assertNotNull(type.getSimpleName(), ((ViewBinding) binding).getRoot());
            }
        }
    }
}
