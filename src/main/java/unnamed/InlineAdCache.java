/*
 * Lazily builds and memoizes one ConsentPair per AdType. On the first request for a type, it reads
 * that type's capacity, refill count, expiry, policy and ad unit settings from zzba.zzc() and
 * wraps them in a zzfns config. It then pairs an AdRequestBuilder with an AdLoaderAdapter bound to
 * the given holder and callback. Later calls return the cached pair, and their context, holder and
 * callback arguments are not used.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.internal.ads.zzfns;

import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

public final class InlineAdCache {

	/**
	 * Keys are AdType values; values are the ConsentPair built the first time that type is
	 * requested.
	 */
	public final HashMap cache = new HashMap();

	public final ConsentPair getOrCreate(AdType type, Context context, StateHolder2 holder, AdCallbacks callback) {
		HashMap cache = this.cache;
		ConsentPair cachedInner = (ConsentPair) cache.get(type);
		// Only a miss builds anything, so the flag values are read once per type for the life of
		// this cache.
		if (cachedInner == null) {
			zzfns config;
			// The three branches differ only in which flag keys they read.
			if (type == AdType.Rewarded) {
				int capacity = (Integer) zzba.zzc().get(ConfigFlags.rewardedCapacity);
				int refillCount = (Integer) zzba.zzc().get(ConfigFlags.rewardedRefillCount);
				int expirySeconds = (Integer) zzba.zzc().get(ConfigFlags.rewardedExpirySeconds);
				String policy = (String) zzba.zzc().get(ConfigFlags.rewardedPolicy);
				String adUnits = (String) zzba.zzc().get(ConfigFlags.rewardedAdUnits);
				String extras = (String) zzba.zzc().get(ConfigFlags.rewardedExtras);
				config = new zzfns(context, type, capacity, refillCount, expirySeconds, policy, adUnits);
			} else if (type == AdType.Interstitial) {
				int capacity = (Integer) zzba.zzc().get(ConfigFlags.interstitialCapacity);
				int refillCount = (Integer) zzba.zzc().get(ConfigFlags.interstitialRefillCount);
				int expirySeconds = (Integer) zzba.zzc().get(ConfigFlags.interstitialExpirySeconds);
				String policy = (String) zzba.zzc().get(ConfigFlags.interstitialPolicy);
				String adUnits = (String) zzba.zzc().get(ConfigFlags.interstitialAdUnits);
				String extras = (String) zzba.zzc().get(ConfigFlags.interstitialExtras);
				config = new zzfns(context, type, capacity, refillCount, expirySeconds, policy, adUnits);
			} else if (type == AdType.AppOpen) {
				int capacity = (Integer) zzba.zzc().get(ConfigFlags.appOpenCapacity);
				int refillCount = (Integer) zzba.zzc().get(ConfigFlags.appOpenRefillCount);
				int expirySeconds = (Integer) zzba.zzc().get(ConfigFlags.appOpenExpirySeconds);
				String policy = (String) zzba.zzc().get(ConfigFlags.appOpenPolicy);
				String adUnits = (String) zzba.zzc().get(ConfigFlags.appOpenAdUnits);
				String extras = (String) zzba.zzc().get(ConfigFlags.appOpenExtras);
				config = new zzfns(context, type, capacity, refillCount, expirySeconds, policy, adUnits);
			} else {
				config = null;
			}
			AdRequestBuilder builder = new AdRequestBuilder();
			// The builder's entry map is presized from the config's v field.
			int size = config.v;
			builder.entries = new ConcurrentHashMap<>(size);
			builder.config = config;
			builder.stats = new LoadStats();
			AdLoaderAdapter adapter = new AdLoaderAdapter(builder, holder, callback);
			ConsentPair created = new ConsentPair(builder, adapter);
			// The pair is stored before it is returned, so the next call for this type gets the
			// same instance.
			cache.put(type, created);
			return created;
		}
		return cachedInner;
	}
}
