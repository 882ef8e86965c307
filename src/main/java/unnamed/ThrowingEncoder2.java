/*
 * Encoder that never encodes: a null object throws NullPointerException through throw null, and
 * any other object throws ClassCastException. Loading the class registers an EncodedMessage
 * builder with ProtoBuilder2.
 */
package unnamed;

public final class ThrowingEncoder2 implements ObjectEncoder {

    public static final ThrowingEncoder2 INSTANCE = new ThrowingEncoder2();

    static {
        ProtoBuilder2.register(ProtoBuilder2.builderFor(EncodedMessage.class, new ProtoIntOption(1)));
    }

    public ThrowingEncoder2() {
    }

    @Override
    public final void encode(Object object, Object objectEncoderContext) {
        if (object == null) {
            ObjectEncoderContext context = (ObjectEncoderContext) objectEncoderContext;
            throw null;
        }
        throw new ClassCastException();
    }
}
