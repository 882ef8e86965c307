/*
 * Second concrete GeneratedMessageBase with the same single constructor and no extra members.
 */
package unnamed;

public final class GuardedTaskFutureAlt extends GeneratedMessageBase
{
    public GuardedTaskFutureAlt(GeneratedMessageLite2 generatedMessageLite2) {
        super(generatedMessageLite2);
    }
}
