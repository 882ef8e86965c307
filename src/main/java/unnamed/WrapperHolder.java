/*
 * Proto builder over a given message that also serves as a ProtoMessageView.
 */
package unnamed;

public final class WrapperHolder extends ProtoBuilder implements ProtoMessageView {
    public WrapperHolder(ProtoMessage protoMessage) {
        super(protoMessage);
    }
}
