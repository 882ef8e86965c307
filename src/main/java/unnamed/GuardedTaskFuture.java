/*
 * Concrete GeneratedMessageBase built from a GeneratedMessageLite2, adding nothing to its base.
 */
package unnamed;

public final class GuardedTaskFuture extends GeneratedMessageBase
{
    public GuardedTaskFuture(GeneratedMessageLite2 generatedMessageLite2) {
        super(generatedMessageLite2);
    }
}
