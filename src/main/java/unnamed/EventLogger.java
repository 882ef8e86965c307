/*
 * Sends error and event reports to a shared logging client as serialized protobuf payloads. The
 * constructor queues a setup task on the config's executor. logEvent waits on the static latch
 * before reading the enabled flag and the static client, so calls made before the latch opens
 * block instead of returning. Every failure, remote errors included, is swallowed, so logging
 * never throws to the caller.
 */
package unnamed;

import android.os.ConditionVariable;
import android.os.RemoteException;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Random;

public final class EventLogger {
    /**
     * Static, so one open releases waiting callers of every instance, and block has no timeout.
     */
    public static final ConditionVariable initLatch = new ConditionVariable();
    public static volatile LogClient logService = null;
    public static volatile Random random = null;
    public volatile Boolean enabled;
    public final LoggerConfig config;

    public EventLogger(LoggerConfig config) {
        this.config = config;
        config.executor.execute(new IndexedTask(18, this));
    }

    public final void logEvent(int eventType, int eventCode, long timestamp, String detail, Exception exception) {
        try {
            initLatch.block();
            // An enabled value that is still null throws on unboxing, and the outer catch turns
            // that into a silent return.
            if (!enabled || logService == null) return;

            GeneratedMessageBase builder = LogEventProto.newBuilder();
            String packageName = config.context.getPackageName();
            builder.ensureMutable();
            ((LogEventProto) builder.instance).setPackageName(packageName);
            builder.ensureMutable();
            ((LogEventProto) builder.instance).setTimestamp(timestamp);
            if (detail != null) {
                builder.ensureMutable();
                ((LogEventProto) builder.instance).setDetail(detail);
            }
            if (exception != null) {
                StringWriter stringWriter = new StringWriter();
                exception.printStackTrace(new PrintWriter(stringWriter));
                String stringifiedException = stringWriter.toString();
                builder.ensureMutable();
                ((LogEventProto) builder.instance).setStackTrace(stringifiedException);
                String className = exception.getClass().getName();
                builder.ensureMutable();
                ((LogEventProto) builder.instance).setExceptionClass(className);
            }
            LogClient client = logService;
            byte[] payload = ((LogEventProto) builder.build()).toByteArray();
            // -1 is sent as code 0; every other code passes through unchanged.
            int code = eventCode == -1 ? 0 : eventCode;
            // When the client is not connected the payload is built but never sent.
            if (client.connected) {
                try {
                    LogEventBuilder event = client.eventBuilder;
                    event.setPayload(payload);
                    event.setEventCode(code);
                    event.setEventType(eventType);
                    event.prepare();
                    event.send();
                } catch (RemoteException e) {
                    // logging failures are ignored
                }
            }
        } catch (Exception e) {
            // logging failures are ignored
        }
    }
}
