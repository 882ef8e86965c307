/*
 * Runs one call to the measurement service for the client: type 0 reports an app launch, and any
 * other type reports the measurement-enabled state. Both paths read the service from the client
 * and log and drop the call when it is null. They log RemoteException instead of throwing, and
 * call onServiceCallComplete only after the remote calls succeed.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.measurement.internal.zzr;

public final class ServiceTask implements Runnable {
    public final int taskType;
    public final zzr appInfo;
    public final MeasurementServiceClient serviceHost;

    public ServiceTask(MeasurementServiceClient serviceHost, zzr appInfo, int taskType) {
        this.taskType = taskType;
        this.appInfo = appInfo;
        this.serviceHost = serviceHost;
    }

    @Override
    public final void run() {
        int taskType = this.taskType;
        zzr appInfo = this.appInfo;
        MeasurementServiceClient serviceHost = this.serviceHost;
        switch (taskType) {
            case 0 -> {
                MeasurementService server = serviceHost.service;
                AppContext appContext = (AppContext) serviceHost.host;
                if (server == null) {
                    LogComponent logs = appContext.logs;
                    // ensureInitialized is called on the log component before each use of its
                    // error logger.
                    AppContext.ensureInitialized(logs);
                    logs.error.log("Discarding data. Failed to send app launch");
                } else {
                    try {
                        MeasurementConfig config = appContext.config;
                        ConfigFlag flag = ConfigFlags.appLaunchFlag;
                        // With the flag on, queued data is sent both before and after the launch
                        // is logged; with it off, only after.
                        if (config.isEnabled(null, flag)) {
                            serviceHost.sendQueuedData(server, null, appInfo);
                        }
                        server.logAppLaunch(appInfo);
                        appContext.monitor().onAppLaunch();
                        // The result of this second check is not used, so the send below runs
                        // whatever the flag says.
                        appContext.config.isEnabled(null, flag);
                        serviceHost.sendQueuedData(server, null, appInfo);
                        serviceHost.onServiceCallComplete();
                    } catch (RemoteException e) {
                        LogComponent logs = appContext.logs;
                        AppContext.ensureInitialized(logs);
                        logs.error.logWithValue(e, "Failed to send app launch to the service");
                    }
                }
            }
            default -> {
                MeasurementService server = serviceHost.service;
                AppContext appContext = (AppContext) serviceHost.host;
                if (server == null) {
                    LogComponent logs = appContext.logs;
                    AppContext.ensureInitialized(logs);
                    logs.error.log("Failed to send measurementEnabled to service");
                } else {
                    try {
                        // A RemoteException here skips onServiceCallComplete and ends in the error
                        // log.
                        server.sendMeasurementEnabled(appInfo);
                        serviceHost.onServiceCallComplete();
                    } catch (RemoteException e) {
                        LogComponent logs = appContext.logs;
                        AppContext.ensureInitialized(logs);
                        logs.error.logWithValue(e, "Failed to send measurementEnabled to the service");
                    }
                }
            }
        }
    }
}
