/*
 * A concrete GeneratedMessageBase that only forwards its default instance to the superclass.
 */
package unnamed;

public final class ProtoBase extends GeneratedMessageBase {
    public ProtoBase(GeneratedMessageLite2 defaultInstance) {
        super(defaultInstance);
    }
}
