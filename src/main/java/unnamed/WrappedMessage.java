/*
 * Thin subclass that only passes a message on to the GeneratedMessageBase constructor.
 */
package unnamed;

public final class WrappedMessage extends GeneratedMessageBase {
    public WrappedMessage(GeneratedMessageLite2 generatedMessageLite2) {
        super(generatedMessageLite2);
    }
}
