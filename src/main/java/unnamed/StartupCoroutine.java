/*
 * A SuspendLambda that runs one of three startup tasks, chosen by stage. Stage 0 initializes
 * Firebase and remote config for the application. Stage 2 initializes Mobile Ads and posts a
 * MainActivity task to the UI thread. Other stages initialize ads and then either start the inline
 * ad loop or preload native and banner ads, using remote-config ids. create rebinds the same input
 * to a new continuation, and invoke runs that copy at once.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.MobileAds;
import com.google.firebase.Firebase;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.RemoteConfigKt;
import com.torlera.pro.whats.web.app.core.ApplicationClass;
import com.torlera.pro.whats.web.app.features.main.MainActivity;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class StartupCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * create maps any stage other than 0 or 2 to 3, and invokeSuspend treats all of these the same.
    */
   public final int stage;
   public final Object input;

   public StartupCoroutine(Object input, Continuation completion, int stage) {
      super(2, completion);
      this.stage = stage;
      this.input = input;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      switch(this.stage) {
      case 0:
         // The input is cast according to the stage, so a mismatched input throws
         // ClassCastException.
         return new StartupCoroutine((ApplicationClass)this.input, completion, 0);
      case 2:
         return new StartupCoroutine((MainActivity)this.input, completion, 2);
      default:
         return new StartupCoroutine((Context)this.input, completion, 3);
      }
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      Unit unit = Unit.INSTANCE;
      // Every branch runs a fresh copy's invokeSuspend and discards its value, so Unit is returned
      // either way.
      switch(this.stage) {
      case 0:
         ((StartupCoroutine)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(unit);
         return unit;
      case 2:
         ((StartupCoroutine)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(unit);
         return unit;
      default:
         ((StartupCoroutine)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(unit);
         return unit;
      }
   }

   // stage selects which startup task this block runs
   @Override
   public final Object invokeSuspend(Object result) {
      // showBanner stays true when reading show_banner_ad throws, so banner loading still goes
      // ahead.
      boolean showBanner = true;
      Unit unit = Unit.INSTANCE;
      switch(this.stage) {
      case 0:
         ApplicationClass application = (ApplicationClass)this.input;
         // throwOnFailure rethrows the exception if the resumed result carries one.
         ResultKt.throwOnFailure(result);

         try {
            FirebaseApp.initializeApp(application);
            application.remoteConfigSetup();
         } catch (Exception setupError) {
            // A setup failure is only logged as a warning, so startup goes on.
            Log.w("ApplicationClass", "Firebase initialization failed: " + setupError.getMessage());
         }

         return unit;
      case 2:
         ResultKt.throwOnFailure(result);
         MainActivity activity = (MainActivity)this.input;
         MobileAds.initialize(activity, new InitializationListener(0));
         // The UI task is posted right after initialize returns, without waiting for the listener
         // callback.
         activity.runOnUiThread(new MainActivityTask(activity, 1));
         return unit;
      default:
         String bannerAdId = "";
         Firebase firebase = Firebase.INSTANCE;
         Context context = (Context)this.input;
         ResultKt.throwOnFailure(result);
         Exception loadError;
         String nativeAdId;
         boolean nativeIdBlank;

         try {
            MobileAds.initialize(context, new InitializationListener(0));
            AdFallbackState fallbackState = AdFallbackStore.state;
            // Both flags read enableAdFallbackSystem and are false when no fallback state exists.
            boolean primaryReady = fallbackState != null && fallbackState.enableAdFallbackSystem;
            boolean secondaryReady = fallbackState != null && fallbackState.enableAdFallbackSystem;

            try {
               showBanner = RemoteConfigKt.getRemoteConfig(firebase).getBoolean("show_banner_ad");
            } catch (Exception configError) {
               Log.e("RemoteConfigHelper", "Error getting show_banner_ad: " + configError.getMessage());
            }

            if(primaryReady || secondaryReady) {
               AdFallbackState managerState = AdFallbackManager.state;
               context.getClass();
               AdFallbackManager.preloadAds(context);
            }

            // When an inline manager exists, this path launches the inline loop and returns, so
            // native and banner preloading are skipped.
            if(InlineAdHelper.manager != null) {
               context.getClass();
               ConsentHolder.Companion consentChecker = ConsentHolder.Companion;
               // If consent does not allow ad requests, the block ends without loading anything.
               if(!consentChecker.getInstance(context).consentInformation.canRequestAds()) {
                  return unit;
               }

               // The manager is read into a local and checked again before it is used.
               AdLayoutConfig inlineManager = InlineAdHelper.manager;
               if(inlineManager == null) {
                  Log.e("InlineAdManager", "InlineAdManager not initialized!");
                  return unit;
               }

               if(!consentChecker.getInstance(context).consentInformation.canRequestAds()) {
                  return unit;
               }

               ArrayList adList = AdLayoutUtils.buildList(inlineManager);
               ApplicationClass.Companion.getClass();
               // launch returns at once; DelayedFileCopyLoop runs in the application scope after
               // this block has finished.
               BuildersKt.launch(ApplicationClass.Companion.appScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DelayedFileCopyLoop(adList, context, inlineManager, null));
               return unit;
            }

            try {
               nativeAdId = RemoteConfigKt.getRemoteConfig(firebase).getString("native_all_prices_id");
               nativeAdId.getClass();
            } catch (Exception configError) {
               Log.e("RemoteConfigHelper", "Error getting native_all_prices_id: " + configError.getMessage());
               // An empty id counts as blank, so native preloading is skipped.
               nativeAdId = "";
            }

            nativeIdBlank = StringsKt.isBlank(nativeAdId);
         } catch (Exception e) {
            loadError = e;
            ErrorLogger.log("Error initiating ad loading: ", loadError.getMessage(), "SplashAdManager", loadError);
            return unit;
         }

         // Native and banner preloads both use MEDIUM size and the ALL_PRICES tier.
         AdSize2 adSize = AdSize2.MEDIUM;
         AdTier adTier = AdTier.ALL_PRICES;
         if(!nativeIdBlank) {
            try {
               context.getClass();
               FileCopier2.preloadNative(adSize, adTier, context, nativeAdId, false);
            } catch (Exception e) {
               loadError = e;
               ErrorLogger.log("Error initiating ad loading: ", loadError.getMessage(), "SplashAdManager", loadError);
               return unit;
            }
         }

         // If show_banner_ad is false, the banner is skipped, but the native preload above has
         // already started.
         if(!showBanner) {
            return unit;
         }

         try {
            try {
               String configuredBannerId = RemoteConfigKt.getRemoteConfig(firebase).getString("banner_all_prices_id");
               configuredBannerId.getClass();
               bannerAdId = configuredBannerId;
            } catch (Exception configError) {
               // bannerAdId stays empty when the read fails, so the blank check below skips the
               // banner preload.
               Log.e("RemoteConfigHelper", "Error getting banner_all_prices_id: " + configError.getMessage());
            }

            if(!StringsKt.isBlank(bannerAdId)) {
               context.getClass();
               FileCopier2.preloadBanner(adSize, adTier, context, bannerAdId, false);
            }

            return unit;
         } catch (Exception e) {
            loadError = e;
         }

         // Banner preload failures are logged the same way as native ones.
         ErrorLogger.log("Error initiating ad loading: ", loadError.getMessage(), "SplashAdManager", loadError);
         return unit;
      }
   }
}
