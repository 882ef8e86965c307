/*
 * Builder that only hands its ProtoBase to the ui8 constructor.
 */
package unnamed;

public final class MessageBuilderImpl extends ui8 {
    public MessageBuilderImpl(ProtoBase protoBase) {
        super(protoBase);
    }
}
