/*
 * A thin GeneratedMessageBase subclass that passes a message instance to its parent constructor.
 */
package unnamed;

public final class ProtoBuilderWrapper extends GeneratedMessageBase {
    public ProtoBuilderWrapper(GeneratedMessageLite2 protoInstance) {
        super(protoInstance);
    }
}
