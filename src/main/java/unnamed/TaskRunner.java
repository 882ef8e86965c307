/*
 * A click target whose invoke behavior is chosen by a fixed integer kind, acting on the object
 * given as target. Most kinds finish an activity. Others run a Runnable, call a Callable and
 * return its result, return the target itself, set up a native ad template view from remote
 * config, or apply a chosen locale and open a stored destination. Any kind not listed falls to the
 * default branch, which treats target as a TempHelpActivity and finishes it. Anything thrown,
 * checked or not, leaves invoke unchanged through rethrow.
 */
package unnamed;

import android.content.Intent;
import android.util.Log;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.core.os.LocaleListCompat;

import com.google.android.ads.nativetemplates.NativeAdTemplateView;
import com.google.firebase.Firebase;
import com.google.firebase.remoteconfig.RemoteConfigKt;
import com.torlera.pro.whats.web.app.R;
import com.torlera.pro.whats.web.app.features.directchat.DirectChatActivity;
import com.torlera.pro.whats.web.app.features.language.LanguageActivity;
import com.torlera.pro.whats.web.app.features.privacy.AgreePrivacyActivity;
import com.torlera.pro.whats.web.app.features.privacy.PrivacyActivity;
import com.torlera.pro.whats.web.app.features.privacy.TempHelpActivity;
import com.torlera.pro.whats.web.app.qrscanner.CameraScannerActivity;
import com.torlera.pro.whats.web.app.statussaver.StatusSaverActivity;
import com.torlera.pro.whats.web.app.multispace.downloads.gallery.ChatGalleryActivity;

import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class TaskRunner implements ClickTarget {
    /**
     * Selects the branch in invoke. It must agree with target's type, because each branch casts
     * target and a mismatch throws ClassCastException.
     */
    public final int kind;

    public final Object target;

    public TaskRunner(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        try {
            // Only the listed kinds have their own branch. Gaps such as 1 or 17 reach the default
            // and cast target to TempHelpActivity.
            switch (this.kind) {
                case 0:
                    // Reads the activity's static state before finishing it.
                    int state = AgreePrivacyActivity.state;
                    ((AgreePrivacyActivity) this.target).finish();
                    return Unit.INSTANCE;
                case 4:
                    ((CameraScannerActivity) this.target).finish();
                    return Unit.INSTANCE;
                case 8:
                    ((ChatGalleryActivity) this.target).finish();
                    return Unit.INSTANCE;
                case 12:
                    ((DirectChatActivity) this.target).finish();
                    return Unit.INSTANCE;
                case 16:
                    // Shows the ad view, and also its parent when that parent is the ad_frame
                    // container, then picks the small or medium template from remote config.
                    NativeAdTemplateView nativeAdTemplateView = (NativeAdTemplateView) this.target;
                    ViewParent parent = nativeAdTemplateView.getParent();
                    ViewGroup viewGroup = parent instanceof ViewGroup ? (ViewGroup) parent : null;
                    Firebase mainDispatcher = Firebase.INSTANCE;
                    // Only a ViewGroup parent with the ad_frame id is styled and shown; any other
                    // parent is left untouched.
                    if (viewGroup != null && viewGroup.getId() == R.id.ad_frame) {
                        boolean invertTheme = false;
                        // If reading remote config fails, the error is logged and the flag stays
                        // false, so the green background is still applied.
                        try {
                            invertTheme = RemoteConfigKt.getRemoteConfig(mainDispatcher).getBoolean("invert_native_ad_theme");
                        } catch (Exception e) {
                            Log.w("RemoteConfigHelper", "Error getting invert_native_ad_theme: " + e.getMessage());
                        }
                        if (!invertTheme) {
                            viewGroup.setBackgroundResource(R.drawable.bg_icon_green_light);
                        }
                        // 0 is View.VISIBLE.
                        viewGroup.setVisibility(0);
                    }
                    nativeAdTemplateView.setVisibility(0);
                    boolean showSmall = true;
                    // If this read fails, the small template remains the choice.
                    try {
                        showSmall = RemoteConfigKt.getRemoteConfig(mainDispatcher).getBoolean("show_small_native_ads");
                    } catch (Exception e) {
                        Log.w("RemoteConfigHelper", "Error getting show_small_native_ads: " + e.getMessage());
                    }
                    int layoutId = showSmall ? R.layout.gnt_small_template_view : R.layout.gnt_medium_template_view;
                    // The current template is compared with the wanted one, so setTemplate runs
                    // only when they differ. For example, a small view with show_small_native_ads
                    // true is left alone, while a small view with it false gets the medium layout.
                    boolean areEqual = Intrinsics.areEqual(nativeAdTemplateView.getTemplateTypeName(), "small_template");
                    if (areEqual != showSmall) {
                        nativeAdTemplateView.setTemplate(layoutId);
                    }
                    return Unit.INSTANCE;
                case 18:
                    LanguageActivity languageActivity = (LanguageActivity) this.target;
                    // Once the flag is set, later calls on the same activity skip this whole
                    // branch.
                    if (!languageActivity.localeApplied) {
                        languageActivity.localeApplied = true;
                        LocaleListCompat locales = LocaleListCompat.forLanguageTags(languageActivity.selectedLanguage);
                        LocaleManager.applyLocales(languageActivity, locales);
                        // The stored destination class name is read and then removed with commit,
                        // which writes synchronously, so the name is used only once.
                        String string = languageActivity.getSharedPreferences("PREFS_3", 0).getString("key_original_destination", null);
                        languageActivity.getSharedPreferences("PREFS_3", 0).edit().remove("key_original_destination").commit();
                        try {
                            // A missing or empty name falls back to the main activity by class
                            // name. A name that Class.forName cannot load throws, and the catch
                            // below starts the main activity instead.
                            Intent setClassName = string != null && !string.isEmpty() ? new Intent(languageActivity, Class.forName(string)) : new Intent().setClassName(languageActivity, "com.torlera.pro.whats.web.app.features.main.MainActivity");
                            languageActivity.startActivity(setClassName);
                            languageActivity.finish();
                        } catch (Exception unused) {
                            languageActivity.startActivity(new Intent().setClassName(languageActivity, "com.torlera.pro.whats.web.app.features.main.MainActivity"));
                            languageActivity.finish();
                        }
                    }
                    return Unit.INSTANCE;
                case 21:
                    ((PrivacyActivity) this.target).finish();
                    return Unit.INSTANCE;
                case 23:
                    ((Runnable) this.target).run();
                    return Unit.INSTANCE;
                case 24:
                    // The Callable's result is returned as is, and its checked exceptions pass up
                    // through rethrow.
                    return ((Callable) this.target).call();
                case 27:
                    return this.target;
                case 28:
                    ((StatusSaverActivity) this.target).finish();
                    return Unit.INSTANCE;
                default:
                    ((TempHelpActivity) this.target).finish();
                    return Unit.INSTANCE;
            }
        } catch (Throwable thrown) {
            // rethrow always throws; the throw statement only lets this catch block end without
            // producing a value.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so it never throws ClassCastException and a
        // checked exception escapes without being declared.
        throw (T) thrown;
    }
}
