/*
 * Singleton value encoder. Its class initializer registers, through ProtoBuilder2, a description
 * of SessionRecord built with field tag 1.
 */
package unnamed;

public final class DescriptorEncoder implements ValueEncoder {
    public static final DescriptorEncoder INSTANCE = new DescriptorEncoder();

    static {
        ProtoBuilder2.register(ProtoReflect.describe(SessionRecord.class, new ProtoTag(1)));
    }

    @Override
    public final void encode(Object value, Object context) {
        if (value == null) {
            EncoderContext encoderContext = (EncoderContext) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
