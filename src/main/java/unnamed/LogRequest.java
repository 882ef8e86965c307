/*
 * Immutable value holding one batch of log events with its request times, client info and optional
 * source id or name. Equality, hashing and text form cover all six fields plus a fixed QoS tier,
 * so two requests built from equal inputs compare and hash alike.
 */
package unnamed;

import java.util.ArrayList;

public final class LogRequest extends AbstractLogRequest {
    public final long requestTimeMs;
    public final long requestUptimeMs;
    public final ClientInfo clientInfo;
    /**
     * Nullable; equals and hashCode treat null as a distinct value rather than failing.
     */
    public final Integer logSource;
    /**
     * Nullable, handled the same way as logSource.
     */
    public final String logSourceName;
    public final ArrayList logEvents;

    public LogRequest(long requestTimeMs, long requestUptimeMs, ClientInfo clientInfo, Integer logSource,
            String logSourceName, ArrayList logEvents) {
        this.requestTimeMs = requestTimeMs;
        this.requestUptimeMs = requestUptimeMs;
        this.clientInfo = clientInfo;
        this.logSource = logSource;
        this.logSourceName = logSourceName;
        this.logEvents = logEvents;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof AbstractLogRequest) {
            LogRequest logRequest = (LogRequest) ((AbstractLogRequest) obj);
            if (this.requestTimeMs == logRequest.requestTimeMs) {
                if (this.requestUptimeMs == logRequest.requestUptimeMs) {
                    if (this.clientInfo.equals(logRequest.clientInfo)) {
                        Integer otherLogSource = logRequest.logSource;
                        Integer ownLogSource = this.logSource;
                        // Null-safe comparison: two nulls match, and null never matches a value.
                        if (ownLogSource == null ? otherLogSource == null : ownLogSource.equals(otherLogSource)) {
                            String otherName = logRequest.logSourceName;
                            String ownName = this.logSourceName;
                            if (ownName == null ? otherName == null : ownName.equals(otherName)) {
                                if (this.logEvents.equals(logRequest.logEvents)) {
                                    // The QoS tier is always the default one.
                                    QosTier qosTier = QosTier.DEFAULT;
                                    if (qosTier.equals(qosTier)) {
                                        return true;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each long is folded to an int by XORing its high and low halves. For example,
        // 0x1_0000_0002 gives 1 ^ 2 = 3. Every field is then mixed in by XOR followed by
        // multiplication with 1000003, so field order affects the result.
        int hashCode = (((((int) ((this.requestTimeMs >>> 32) ^ this.requestTimeMs)) ^ 1000003) * 1000003) ^ ((int) ((this.requestUptimeMs >>> 32) ^ this.requestUptimeMs))) * 1000003;
        int hashCode2 = (hashCode ^ this.clientInfo.hashCode()) * 1000003;
        Integer source = this.logSource;
        // A null source contributes 0, which matches the null rule in equals.
        int hashCode3 = (hashCode2 ^ (source == null ? 0 : source.hashCode())) * 1000003;
        String sourceName = this.logSourceName;
        int hashCode4 = (hashCode3 ^ (sourceName == null ? 0 : sourceName.hashCode())) * 1000003;
        int hashCode5 = (hashCode4 ^ this.logEvents.hashCode()) * 1000003;
        // The tier is constant, so this final XOR shifts every hash by the same amount and never
        // separates two requests.
        return hashCode5 ^ QosTier.DEFAULT.hashCode();
    }

    @Override
    public final String toString() {
        // The output lists fields in declaration order and always prints the default tier.
        StringBuilder sb = new StringBuilder("LogRequest{requestTimeMs=");
        sb.append(this.requestTimeMs);
        sb.append(", requestUptimeMs=");
        sb.append(this.requestUptimeMs);
        sb.append(", clientInfo=");
        sb.append(this.clientInfo);
        sb.append(", logSource=");
        sb.append(this.logSource);
        sb.append(", logSourceName=");
        sb.append(this.logSourceName);
        sb.append(", logEvents=");
        sb.append(this.logEvents);
        sb.append(", qosTier=");
        sb.append(QosTier.DEFAULT);
        sb.append("}");
        return sb.toString();
    }
}
