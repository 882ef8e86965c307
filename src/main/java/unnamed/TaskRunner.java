package unnamed;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.camera.camera2.adapter.PhysicalCameraInfoAdapter;
import androidx.camera.camera2.compat.quirk.CamcorderProfileResolutionQuirk;
import androidx.camera.camera2.compat.quirk.CameraQuirks;
import androidx.camera.camera2.compat.workaround.CapturePipelineTorchCorrection;
import androidx.camera.camera2.impl.CapturePipelineImpl;
import androidx.camera.camera2.pipe.compat.Camera2DeviceCache;
import androidx.camera.core.CameraX;
import androidx.camera.core.featuregroup.GroupableFeature;
import androidx.camera.video.internal.workaround.DefaultEncoderProfilesProvider;

import com.google.android.ads.nativetemplates.NativeAdTemplateView;
import com.google.firebase.firestore.RealtimePipeline;
import com.google.firebase.firestore.pipeline.DocumentsSource;
import com.google.firebase.remoteconfig.RemoteConfigKt;
import com.torlera.pro.whats.web.app.R;
import com.torlera.pro.whats.web.app.features.directchat.DirectChatActivity;
import com.torlera.pro.whats.web.app.features.language.LanguageActivity;
import com.torlera.pro.whats.web.app.features.privacy.AgreePrivacyActivity;
import com.torlera.pro.whats.web.app.features.privacy.PrivacyActivity;
import com.torlera.pro.whats.web.app.features.privacy.TempHelpActivity;
import com.torlera.pro.whats.web.app.multispace.downloads.gallery.ChatGalleryActivity;
import com.torlera.pro.whats.web.app.multispace.tab.db.Database_Impl;
import com.torlera.pro.whats.web.app.qrscanner.CameraScannerActivity;
import com.torlera.pro.whats.web.app.statussaver.StatusSaverActivity;

import java.io.File;
import java.util.Objects;
import java.util.concurrent.Callable;

public final class TaskRunner implements ClickTarget {
    public final int kind;

    public final Object target;

    public TaskRunner(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        try {
            switch (this.kind) {
                case 0:
                    // Reads the activity's static state before finishing it.
                    int state = AgreePrivacyActivity.state;
                    ((AgreePrivacyActivity) this.target).finish();
                    return ContextRoot.INSTANCE;
                case 1:
                    return CamcorderProfileResolutionQuirk.a((CamcorderProfileResolutionQuirk) this.target);
                case 2:
                    return Camera2DeviceCache.b((Camera2DeviceCache) this.target);
                case 3:
                    return CameraQuirks.a((CameraQuirks) this.target);
                case 4:
                    ((CameraScannerActivity) this.target).finish();
                    return ContextRoot.INSTANCE;
                case 5:
                    return CameraX.b((Context) this.target);
                case 6:
                    return CapturePipelineImpl.a((CapturePipelineImpl) this.target);
                case 7:
                    return CapturePipelineTorchCorrection.a((CapturePipelineTorchCorrection) this.target);
                case 8:
                    ((ChatGalleryActivity) this.target).finish();
                    return ContextRoot.INSTANCE;
                case 9:
                    return ((ResponseHandler) this.target).open(":memory:");
                case 10:
                    return Database_Impl.createDao((Database_Impl) this.target);
                case 11:
                    return DefaultEncoderProfilesProvider.a((DefaultEncoderProfilesProvider) this.target);
                case 12:
                    ((DirectChatActivity) this.target).finish();
                    return ContextRoot.INSTANCE;
                case 13:
                    return DocumentsSource.a((DocumentsSource) this.target);
                case 14:
                    SqliteDatabaseImpl factory = (SqliteDatabaseImpl) this.target;
                    SQLiteOpenHelper openHelper;
                    if (factory.name == null || !factory.useNoBackupDir) {
                        openHelper = new OpenHelper(factory.context, factory.name, new Registry2(8), factory.callback, factory.enabled);
                    } else {
                        File noBackupFilesDir = factory.context.getNoBackupFilesDir();
                        File file = new File(Objects.requireNonNull(noBackupFilesDir), factory.name);
                        openHelper = new OpenHelper(factory.context, file.getAbsolutePath(), new Registry2(8), factory.callback, factory.enabled);
                    }
                    openHelper.setWriteAheadLoggingEnabled(factory.writeAheadLogging);
                    return openHelper;
                case 15:
                    return GroupableFeature.a((GroupableFeature) this.target);
                case 16:
                    NativeAdTemplateView nativeAdTemplateView = (NativeAdTemplateView) this.target;
                    ViewParent parent = nativeAdTemplateView.getParent();
                    ViewGroup viewGroup = parent instanceof ViewGroup ? (ViewGroup) parent : null;
                    MainDispatcher mainDispatcher = MainDispatcher.INSTANCE;
                    if (viewGroup != null && viewGroup.getId() == R.id.ad_frame) {
                        boolean invertTheme = false;
                        try {
                            invertTheme = RemoteConfigKt.getRemoteConfig(mainDispatcher).getBoolean("invert_native_ad_theme");
                        } catch (Exception e) {
                            BuilderHelper.logWarning("Error getting invert_native_ad_theme: ", e.getMessage(), "RemoteConfigHelper");
                        }
                        if (!invertTheme) {
                            viewGroup.setBackgroundResource(R.drawable.bg_icon_green_light);
                        }
                        viewGroup.setVisibility(0);
                    }
                    nativeAdTemplateView.setVisibility(0);
                    boolean showSmall = true;
                    try {
                        showSmall = RemoteConfigKt.getRemoteConfig(mainDispatcher).getBoolean("show_small_native_ads");
                    } catch (Exception e) {
                        BuilderHelper.logWarning("Error getting show_small_native_ads: ", e.getMessage(), "RemoteConfigHelper");
                    }
                    int layoutId = showSmall ? R.layout.gnt_small_template_view : R.layout.gnt_medium_template_view;
                    boolean areEqual = ValueChecks.areEqual(nativeAdTemplateView.getTemplateTypeName(), "small_template");
                    if (areEqual != showSmall) {
                        nativeAdTemplateView.setTemplate(layoutId);
                    }
                    return ContextRoot.INSTANCE;
                case 17:
                    Database database = ((DatabaseTracker) this.target).database;
                    return Boolean.valueOf(!(database.inCompatibilityMode() && !database.isOpenInternal$room_runtime()));
                case 18:
                    LanguageActivity languageActivity = (LanguageActivity) this.target;
                    if (!languageActivity.localeApplied) {
                        languageActivity.localeApplied = true;
                        AppLocales locales = AppLocales.forTags(languageActivity.selectedLanguage);
                        LocaleDelegate.applyLocales(locales);
                        String string = languageActivity.getSharedPreferences("PREFS_3", 0).getString("key_original_destination", null);
                        languageActivity.getSharedPreferences("PREFS_3", 0).edit().remove("key_original_destination").commit();
                        try {
                            Intent setClassName = string != null && !string.isEmpty() ? new Intent(languageActivity, Class.forName(string)) : new Intent().setClassName(languageActivity, "com.torlera.pro.whats.web.app.features.main.MainActivity");
                            languageActivity.startActivity(setClassName);
                            languageActivity.finish();
                        } catch (Exception unused) {
                            languageActivity.startActivity(new Intent().setClassName(languageActivity, "com.torlera.pro.whats.web.app.features.main.MainActivity"));
                            languageActivity.finish();
                        }
                    }
                    return ContextRoot.INSTANCE;
                case 19:
                    OpenRequest openRequest = (OpenRequest) this.target;
                    return openRequest.opener.open(openRequest.path);
                case 20:
                    return PhysicalCameraInfoAdapter.b((PhysicalCameraInfoAdapter) this.target);
                case 21:
                    ((PrivacyActivity) this.target).finish();
                    return ContextRoot.INSTANCE;
                case 22:
                    return RealtimePipeline.c((RealtimePipeline) this.target);
                case 23:
                    ((Runnable) this.target).run();
                    return ContextRoot.INSTANCE;
                case 24:
                    return ((Callable) this.target).call();
                case 25:
                    return ScopeHelper.newScope((ScopeOwner) this.target);
                case 26:
                    LifecycleOwnerImpl lifecycle = (LifecycleOwnerImpl) this.target;
                    lifecycle.getLifecycle().addObserver(new DeferredObserver(0, lifecycle));
                    return ContextRoot.INSTANCE;
                case 27:
                    return this.target;
                case 28:
                    ((StatusSaverActivity) this.target).finish();
                    return ContextRoot.INSTANCE;
                default:
                    ((TempHelpActivity) this.target).finish();
                    return ContextRoot.INSTANCE;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
