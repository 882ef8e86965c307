/*
 * Passes the given GeneratedMessageLite2 straight to the GeneratedMessageBase constructor and adds
 * nothing.
 */
package unnamed;

public final class MessageWrapper extends GeneratedMessageBase {

    public MessageWrapper(GeneratedMessageLite2 proto) {
        super(proto);
    }
}
