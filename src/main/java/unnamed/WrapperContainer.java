/*
 * Concrete message type that only passes its argument to GeneratedMessageBase.
 */
package unnamed;

public final class WrapperContainer extends GeneratedMessageBase
{
    public WrapperContainer(final GeneratedMessageLite2 generatedMessageLite2) {
        super(generatedMessageLite2);
    }
}
