/*
 * Callback pair that receives either generated signal info or an error reason string.
 */
package unnamed;

import com.google.android.gms.ads.nonagon.signalgeneration.zzbc;

public interface SignalCallback
{
	public abstract void onSignalReady(zzbc signalInfo);
	public abstract void onSignalError(String reason);
}
