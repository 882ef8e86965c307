/*
 * Rewrites a URL for an AdContainer and returns it as a ListenableFuture. The container's URL
 * appender adds parameters first, or its signal appender does when SIGNAL_APPENDER_ENABLED is on.
 * Then, if the IdTracker from zzt.zzD() is enabled and yields an id, that id either replaces a
 * configured placeholder or is appended as a parameter, and is recorded. Config values are read
 * through zzba.zzc().get with a ConfigKey.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.zzt;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.HashMap;
import java.util.Map;

public abstract class AdUrlBuilder {

   public static final GmsgHandler adapter12 = new GmsgHandler(12);
   public static final GmsgHandler adapter13 = new GmsgHandler(13);
   public static final GmsgHandler adapter14 = new GmsgHandler(14);
   public static final GmsgHandler adapter15 = new GmsgHandler(15);
   public static final GmsgHandler adapter16 = new GmsgHandler(16);
   public static final GmsgHandler adapter17 = new GmsgHandler(17);
   public static final CustomGmsgHandler customHandler = new CustomGmsgHandler();
   public static final GmsgHandler adapter25 = new GmsgHandler(25);
   public static final AsyncGmsgHandler asyncHandler = new AsyncGmsgHandler();
   public static final CallbackGmsgHandler callbackHandler = new CallbackGmsgHandler();
   public static final GmsgHandler adapter18 = new GmsgHandler(18);
   public static final GmsgHandler adapter19 = new GmsgHandler(19);
   public static final GmsgHandler adapter0 = new GmsgHandler(0);
   public static final GmsgHandler adapter1 = new GmsgHandler(1);
   public static final GmsgHandler adapter2 = new GmsgHandler(2);
   public static final GmsgHandler adapter3 = new GmsgHandler(3);
   public static final GmsgHandler adapter4 = new GmsgHandler(4);
   public static final GmsgHandler adapter5 = new GmsgHandler(5);
   public static final GmsgHandler adapter6 = new GmsgHandler(6);
   public static final GmsgHandler adapter7 = new GmsgHandler(7);
   public static final GmsgHandler adapter8 = new GmsgHandler(8);
   public static final GmsgHandler adapter9 = new GmsgHandler(9);
   public static final GmsgHandler adapter10 = new GmsgHandler(10);
   public static final GmsgHandler adapter11 = new GmsgHandler(11);

   public static ListenableFuture buildAdUrl(AdContainer adContainer, String url) {
      Uri uri = Uri.parse(url);

      try {
         UrlAppender appender = adContainer.getUrlAppender();
         SignalUrlAppender signalAppender = adContainer.zzT();
         ConfigKey configKey = ConfigKeys.SIGNAL_APPENDER_ENABLED;
         // With the flag on and a signal appender present, the signal appender does the rewrite
         // but the plain appender still decides canAppend, so a null plain appender means nothing
         // is appended; otherwise the plain appender works alone.
         if ((Boolean)zzba.zzc().get(configKey) && signalAppender != null) {
            if (appender != null && appender.canAppend(uri)) {
               uri = signalAppender.append(uri, adContainer.getContext(), adContainer.zzE(), adContainer.zzj());
            }
         } else if (appender != null && appender.canAppend(uri)) {
            uri = appender.append(uri, adContainer.getContext(), adContainer.zzE(), adContainer.zzj());
         }
      } catch (AppendException e) {
         zzo.zzi("Unable to append parameter to URL: ".concat(url));
      }

      // Stays an empty map when zzC() is null, so the lookups below return null instead of
      // throwing.
      Map emptyMap = new HashMap();
      if (adContainer.zzC() != null) {
         emptyMap = adContainer.zzC().extraParameters;
      }

      Context context = adContainer.getContext();
      if (zzt.zzD().isEnabled(context)) {
         String id = zzt.zzD().getId(context);
         if (id == null) {
            url = uri.toString();
         } else {
            ConfigKey configKey = ConfigKeys.ID_PLACEHOLDER;
            String q = (String)zzba.zzc().get(configKey);
            url = uri.toString();
            ConfigKey configKey2 = ConfigKeys.REPLACE_ID_PLACEHOLDER;
            // The placeholder path needs REPLACE_ID_PLACEHOLDER on and the placeholder present in
            // the URL; the id is recorded first, then every occurrence of the placeholder in the
            // prepared URL is replaced.
            if ((Boolean)zzba.zzc().get(configKey2) && url.contains(q)) {
               IdTracker utils = zzt.zzD();
               Map ref = (Map)emptyMap.get("");
               // getClass is called only so that a null tracker throws NullPointerException here.
               utils.getClass();
               utils.record(context, "", id, IdTracker.toParams(ref));
               url = UrlUtils.prepare(context, url).replace(q, id);
            } else {
               // Otherwise the id is appended only if that query parameter is missing or empty and
               // SKIP_ID_PARAMETER is off, and it is recorded only when it is appended.
               if (TextUtils.isEmpty(uri.getQueryParameter(""))) {
                  configKey = ConfigKeys.SKIP_ID_PARAMETER;
                  if (!(Boolean)zzba.zzc().get(configKey)) {
                     url = UrlUtils.appendParameter(UrlUtils.prepare(context, url), "", id).toString();
                     IdTracker utils = zzt.zzD();
                     Map ref = (Map)emptyMap.get("");
                     utils.getClass();
                     utils.record(context, "", id, IdTracker.toParams(ref));
                  }
               }
            }
         }
      } else {
         url = uri.toString();
      }

      // The chained path runs only when the cap is above 0 and at most 262180000; for example, 0
      // or 300000000 returns the URL at once. The chain waits on the container's pending future,
      // absorbs its failure with ErrorFallback.DEFAULT, passes the result to
      // UrlResultFunction(url, 0), and routes any Throwable from that step to
      // UrlResultFunction(url, 1), all on one executor.
      long reverseCap = (Long) FlagValues.versionCap.get();
      if (reverseCap > 0L && reverseCap <= 262180000L) {
         ChainedFuture appFuture = ChainedFuture.from(adContainer.getPendingFuture());
         Class throwable = Throwable.class;
         ErrorFallback fallback = ErrorFallback.DEFAULT;
         AdExecutor executor = BackgroundExecutors2.defaultExecutor;
         return FutureUtils.catching(FutureUtils.transform(FutureUtils.catching(appFuture, throwable, fallback, executor), new UrlResultFunction(url, 0), executor), Throwable.class, new UrlResultFunction(url, 1), executor);
      } else {
         return FutureUtils.immediate(url);
      }
   }

   /**
    * Calls onFlagSet only when NOTIFY_ON_FLAG is on, the parameter is present with exactly the
    * string "1", and a listener was given; containsKey runs first, so an absent key never reaches
    * equals.
    */
   public static void maybeNotify(Map params, FlagListener noticeable) {
      ConfigKey configKey = ConfigKeys.NOTIFY_ON_FLAG;
      if ((Boolean)zzba.zzc()
         .get(configKey)
         && params.containsKey("")
         && ((String)params.get("")).equals("1")
         && noticeable != null) {
         noticeable.onFlagSet();
      }
   }
}
