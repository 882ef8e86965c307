/*
 * Task-completion listener that turns the result of an API call into a MethodInvocation telemetry
 * record and posts it to the manager's handler. It first checks the manager, the root
 * configuration, and that the client registered under the api key is a TelemetryClient. It then
 * takes sampling values from the root configuration, narrows them with the per-connection
 * configuration, maps success, cancel or failure to status and error codes, and sends the message.
 */
package unnamed;

import android.os.Handler;
import android.os.SystemClock;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.ConnectionTelemetryConfiguration;
import com.google.android.gms.common.internal.MethodInvocation;
import com.google.android.gms.common.internal.RootTelemetryConfiguration;

public final class TelemetryReporter implements CompleteListener
{
	public final GoogleApiManager manager;
	public final int methodKey;
	public final ApiKey apiKey;
	public final long startElapsedMillis;
	public final long intervalMillis;

	public TelemetryReporter(GoogleApiManager manager, int methodKey, ApiKey apiKey, long startElapsedMillis, long intervalMillis)
	{
		this.manager = manager;
		this.methodKey = methodKey;
		this.apiKey = apiKey;
		this.startElapsedMillis = startElapsedMillis;
		this.intervalMillis = intervalMillis;
	}

	/**
	 * Returns the configuration only if it exists, its s flag is true, the method key passes the
	 * lists, and the record's invocation count is below v. An allow list u takes precedence and
	 * must contain the key; only without it is the deny list w checked. Example: u = {3, 7}, key
	 * 7, count 2, v 5 returns the configuration; key 4 returns null.
	 */
	public static ConnectionTelemetryConfiguration findTelemetryConfiguration(ClientRecord clientRecord, TelemetryClient client, int methodKey)
	{
		ConnectionTelemetryConfiguration configuration = client.getTelemetryConfiguration();
		if(configuration == null || !configuration.s) return null;
		int[] allowed = configuration.u;
		if(allowed != null)
		{
			boolean included = false;
			for(int key : allowed)
			{
				if(key == methodKey)
				{
					included = true;
					break;
				}
			}
			if(!included) return null;
		}
		else
		{
			int[] disallowed = configuration.w;
			if(disallowed != null)
			{
				for(int key : disallowed)
				{
					if(key == methodKey) return null;
				}
			}
		}
		int connectionCount = clientRecord.invocationCount;
		return connectionCount < configuration.v ? configuration:null;
	}

	@Override
	public final void onComplete(TaskResult task)
	{
		GoogleApiManager manager = this.manager;
		if(!manager.e()) return;
		RootTelemetryConfiguration configuration = (RootTelemetryConfiguration)GlobalConfig.getInstance().config;
		// A null root configuration is allowed and keeps the defaults below; only a present one
		// whose s is false stops the report.
		if(configuration != null && configuration.s != true) return;
		// get endpoint (already) registered for our api key
		ApiKey apiKey = this.apiKey;
		ClientRecord clientRecord = (ClientRecord)manager.A.get(apiKey);
		if(clientRecord == null) return;
		ClientHandle clientHandle = clientRecord.client;
		if(!(clientHandle instanceof TelemetryClient)) return;
		TelemetryClient telemetryClient = (TelemetryClient)clientHandle;
		long startMillis = startElapsedMillis;
		// These are the defaults used without a root configuration: maximum size 5000, sample rate
		// 100 percent and sample size 0.
		int statusCode = 0, connectionErrorCode = 0, messageMaxSize = 5000;// 0001 0011 1000 1000
		int sampleRatePercentage = 100;// 0110 0100
		// Timing is reported only if a positive start time was given.
		boolean enabled = startMillis > 0L;
		int gCoreServiceId = telemetryClient.getGCoreServiceId();
		int elapsedTimeMillis = -1;
		int sampleSize = 0;
		if(configuration != null)
		{
			enabled &= configuration.t;
			messageMaxSize = configuration.u;
			sampleRatePercentage = configuration.v;
			sampleSize = configuration.r;
			// The connection configuration is read only when the client has connection info and is
			// not connecting; if that lookup returns null, nothing is reported.
			if(telemetryClient.hasConnectionInfo() && !telemetryClient.isConnecting())
			{
				ConnectionTelemetryConfiguration configuration2 = findTelemetryConfiguration(clientRecord, telemetryClient, methodKey);
				if(configuration2 == null) return;
				enabled = configuration2.t && startMillis > 0L;
				sampleRatePercentage = configuration2.v;
			}
		}
		// Success gives 0 and 0, a cancel gives 100 and -1, an ApiException gives its status code
		// and connection error code (-1 without a connection result), and any other failure gives
		// 101 and -1.
		if(task.isSuccessful())
		{
			statusCode = 0;
			connectionErrorCode = 0;
		}
		else
		{
			if(task.isCanceled())
			{
				connectionErrorCode = -1;
				statusCode = 100;
			}
			else
			{
				Exception exception = task.getException();
				if(exception instanceof ApiException)
				{
					ApiException apiException = (ApiException)exception;
					Status status = apiException.r;
					statusCode = status.r;
					ConnectionResult connectionResult = status.u;
					if(connectionResult != null) connectionErrorCode = connectionResult.s;
					else connectionErrorCode = -1;
				}
				else
				{
					statusCode = 101;
					connectionErrorCode = -1;
				}
			}
		}
		long eventTimeMillis = 0;
		if(enabled)
		{
			// Elapsed time is elapsed realtime minus intervalMillis, cast to int; a clock of 12000
			// and an interval of 9500 give 2500. When disabled, start and event times are 0 and
			// elapsed stays -1.
			eventTimeMillis = System.currentTimeMillis();
			elapsedTimeMillis = (int)(SystemClock.elapsedRealtime() - this.intervalMillis);
		}
		else
		{
			startMillis = 0L;
		}
		MethodInvocation methodInvocation = new MethodInvocation((int)methodKey, statusCode, connectionErrorCode, startMillis, eventTimeMillis, null, null, gCoreServiceId, elapsedTimeMillis);
		TelemetryMessage message = new TelemetryMessage(methodInvocation, sampleSize, messageMaxSize, sampleRatePercentage);
		Handler handler = manager.D;
		// The record is posted as message 18 and is handled on the handler's own thread.
		handler.sendMessage(handler.obtainMessage(18, message));
	}
}
