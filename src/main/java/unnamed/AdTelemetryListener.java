/*
 * Reports ad load outcomes only while the TELEMETRY_ENABLED flag is on. A request starts the
 * EventLogger; a load or a failure marks it as success or failure and hands it to the listener's
 * submit. Click and close events are ignored.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.internal.client.zze;

public final class AdTelemetryListener implements AdEventListener, AdLoadListener, AdErrorListener  {

	@Override
	public final void onAdRequested() {
		if ((Boolean) Flags.TELEMETRY_ENABLED.getValue()) {
			logger.start();
		}
	}

	@Override
	public final void onAdLoaded() {
		if ((Boolean) Flags.TELEMETRY_ENABLED.getValue()) {
			EventLogger logger = this.logger;
			logger.setSuccess(true);
			listener.submit(logger);
		}
	}

	@Override
	public final void onAdFailedToLoad(zze error) {
		if ((Boolean) Flags.TELEMETRY_ENABLED.getValue()) {
			// The error text comes from the converted error, and it is set before the failure flag
			// and submission.
			String message = error.zza().toString();
			EventLogger logger = this.logger;
			logger.setErrorMessage(message);
			logger.setSuccess(false);
			listener.submit(logger);
		}
	}

	@Override
	public final void onAdClicked() {}

	@Override
	public final void onAdClosed() {}

	public final AdListener3 listener;
	/**
	 * Created once in the constructor and reused for every event this listener receives.
	 */
	public final EventLogger logger;

	public AdTelemetryListener(Context context, AdListener3 listener) {
		this.listener = listener;
		this.logger = EventLogger.create(context, 13);
	}
}
