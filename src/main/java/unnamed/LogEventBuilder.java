/*
 * Builder that edits a LogEventProto's payload: each mutator calls copyOnWrite() before changing
 * this.instance, and setPayload first builds the given PayloadProtoBuilder into a PayloadProto.
 */
package unnamed;

public final class LogEventBuilder extends GeneratedMessageBuilder implements MessageAccessor {
    public final void clearPayload() {
        copyOnWrite();
        LogEventProto.clearPayload((LogEventProto) this.instance);
    }

    public final void setPayload(PayloadProtoBuilder payloadBuilder) {
        copyOnWrite();
        LogEventProto.setPayload((LogEventProto) this.instance, (PayloadProto) payloadBuilder.build());
    }

    public LogEventBuilder(BaseMessage defaultInstance) {
        super(defaultInstance);
    }
}
