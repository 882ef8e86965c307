/*
 * Connection callback for a TelemetryClient. Success is reported as RESULT_SUCCESS. On failure, if
 * the fallback is both enabled and available, the client starts it; otherwise the failure result
 * is reported and passed to onConnectionFailed.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

public final class LocalFallbackCallback extends BaseConnectionCallback {
    public final TelemetryClient client;

    public LocalFallbackCallback(TelemetryClient client, int id, Bundle args) {
        super(client, id, args);
        this.client = client;
    }

    @Override
    public final boolean onSuccess() {
        this.client.connectionCallbacks.reportResult(ConnectionResult.RESULT_SUCCESS);
        return true;
    }

    @Override
    public final void onFailure(ConnectionResult result) {
        if (this.client.enableLocalFallback() && this.client.isFallbackAvailable()) {
            this.client.startFallback(16);
        } else {
            this.client.connectionCallbacks.reportResult(result);
            this.client.onConnectionFailed(result);
        }
    }
}
