/*
 * Builds a snapshot of one ad request from an AdRequestConfigBuilder; every field is final and set
 * once in the constructor, most copied straight from the builder. A few are derived: the request
 * parcel is rebuilt as a new zzm with one flag that forceEnabled can force on. The size info falls
 * back to the native options parcel, and a default native options parcel is made when native
 * formats are present. The request counter is either seeded from the parcel's zzA or shared from
 * the builder.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.ads.formats.AdManagerAdViewOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.PublisherAdViewOptions;
import com.google.android.gms.ads.internal.client.zzcl;
import com.google.android.gms.ads.internal.client.zzcp;
import com.google.android.gms.ads.internal.client.zzfw;
import com.google.android.gms.ads.internal.client.zzm;
import com.google.android.gms.ads.internal.client.zzr;
import com.google.android.gms.ads.internal.client.zzx;
import com.google.android.gms.ads.internal.util.zzs;
import com.google.android.gms.internal.ads.zzbmk;
import com.google.android.gms.internal.ads.zzbst;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONArray;

public final class AdRequestConfig {
    public final zzr adRequest;
    public final zzm adRequestParcel;
    public final int adCount;
    public final String adUnitId;
    public final zzx adLoaderListener;
    public final zzfw adSizeInfo;
    public final zzcp adListener;
    public final zzcl appEventListener;
    public final AdManagerAdViewOptions adManagerViewOptions;
    public final PublisherAdViewOptions publisherViewOptions;
    public final boolean publisherFlag;

    public final Logger3 customTargeting;
    public final zzbst contentSettings;
    public final ArrayList nativeFormats;
    public final ArrayList nativeAdOptionsList;
    public final zzbmk nativeAdOptionsParcel;
    public final boolean manualImpressionsEnabled;
    public final Bundle requestExtras;
    public final boolean nonPersonalized;
    public final SignalsHolder signals;
    public final AtomicLong requestCounter;
    public final Bundle customExtras;
    public final boolean debugEnabled;
    public final JSONArray pendingSignals;

    public AdRequestConfig(AdRequestConfigBuilder builder) {
        this.adRequest = builder.adRequest;
        this.adUnitId = builder.adUnitId;
        this.adLoaderListener = builder.adLoaderListener;
        this.adListener = builder.adListener;

        // requestExtras holds the very Bundle object found in the builder's parcel, so later edits
        // to that bundle show through this field too.
        Bundle bundle = builder.requestParcel.zzC;
        this.requestExtras = bundle;
        // The parcel is rebuilt argument by argument from the builder's parcel. The eighth
        // argument is zzh OR forceEnabled, so forceEnabled can only turn that flag on. zzw goes
        // through zzs.zza instead of being passed directly.
        this.adRequestParcel = new zzm(
                builder.requestParcel.zza,
                builder.requestParcel.zzb,
                builder.requestParcel.zzc,
                builder.requestParcel.zzd,
                builder.requestParcel.zze,
                builder.requestParcel.zzf,
                builder.requestParcel.zzg,
                builder.requestParcel.zzh || builder.forceEnabled,
                builder.requestParcel.zzi,
                builder.requestParcel.zzj,
                builder.requestParcel.zzk,
                builder.requestParcel.zzl,
                builder.requestParcel.zzm,
                builder.requestParcel.zzn,
                builder.requestParcel.zzo,
                builder.requestParcel.zzp_2,
                builder.requestParcel.zzq,
                builder.requestParcel.zzr,
                builder.requestParcel.zzs,
                builder.requestParcel.zzt,
                builder.requestParcel.zzu,
                builder.requestParcel.zzv,
                zzs.zza(builder.requestParcel.zzw),
                builder.requestParcel.zzx,
                builder.requestParcel.zzy,
                builder.requestParcel.zzz,
                builder.requestParcel.zzA,
                builder.requestParcel.zzB
        );

        // falls back to the size info carried by the native options
        zzfw sizeInfo = builder.adSizeInfo;
        // Size info precedence: the builder's adSizeInfo if set, otherwise field w of the
        // builder's native options parcel, otherwise null. This reads the builder's parcel, so it
        // applies even when nativeFormats is null and that parcel is not kept below.
        if (sizeInfo == null) {
            zzbmk nativeOptions = builder.nativeAdOptionsParcel;
            if (nativeOptions != null) {
                sizeInfo = nativeOptions.w;
            } else {
                sizeInfo = null;
            }
        }
        this.adSizeInfo = sizeInfo;

        this.nativeFormats = builder.nativeFormats;
        this.nativeAdOptionsList = builder.nativeAdOptionsList;

        // With no native formats the options parcel is null whatever the builder held. With
        // formats, the builder's parcel is used, or a default one wrapped from an unconfigured
        // NativeAdOptions when the builder had none.
        zzbmk nativeOptionsParcel = (this.nativeFormats == null)
                ? null
                : (builder.nativeAdOptionsParcel == null) ? new zzbmk(new NativeAdOptions.Builder().build()) : builder.nativeAdOptionsParcel;
        this.nativeAdOptionsParcel = nativeOptionsParcel;

        this.manualImpressionsEnabled = builder.manualImpressionsEnabled;
        this.adManagerViewOptions = builder.adManagerViewOptions;
        this.publisherViewOptions = builder.publisherViewOptions;
        this.appEventListener = builder.appEventListener;
        this.adCount = builder.adCount;
        this.contentSettings = builder.contentSettings;
        // The builder's custom targeting is wrapped in a new Logger3 rather than stored as the
        // same reference.
        this.customTargeting = new Logger3(builder.customTargeting);
        this.publisherFlag = builder.publisherFlag;
        this.signals = builder.signals;
        this.nonPersonalized = builder.nonPersonalized;
        this.customExtras = builder.customExtras;

        // A non-zero zzA starts a fresh counter at that value; for example, zzA of 5 gives a new
        // AtomicLong at 5 that nothing else holds yet. A zero zzA reuses the builder's AtomicLong,
        // so increments are shared with every other holder of that object.
        if (this.adRequestParcel.zzA != 0) {
            this.requestCounter = new AtomicLong(this.adRequestParcel.zzA);
        } else {
            this.requestCounter = builder.requestCounter;
        }

        this.debugEnabled = builder.debugEnabled;
        this.pendingSignals = builder.pendingSignals;
    }
}
