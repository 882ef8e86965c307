/*
 * A final GeneratedMessageBase subclass that only passes its delegate to the superclass
 * constructor.
 */
package unnamed;

public final class ForwardingWrapper extends GeneratedMessageBase {
    public ForwardingWrapper(GeneratedMessageLite2 delegate) {
        super(delegate);
    }
}
