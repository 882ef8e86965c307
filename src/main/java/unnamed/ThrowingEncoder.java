/*
 * Binds MessageType to ConstantFactory(1) and registers it when the class loads. encode never
 * returns: a null first argument throws NullPointerException, and any other throws
 * ClassCastException.
 */
package unnamed;

public final class ThrowingEncoder implements ObjectEncoder {
    public static final ThrowingEncoder INSTANCE = new ThrowingEncoder();

    static {
        ProtoBuilder2.register(ProtoBuilder2.bind(MessageType.class, new ConstantFactory(1)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        if (obj == null) {
            EncoderContext context = (EncoderContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
