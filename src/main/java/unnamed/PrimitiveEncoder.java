/*
 * Singleton value encoder. Its class initializer registers an EncodedRecord description with field
 * number 1, built through ProtoBuilder2.describe rather than ProtoReflect.
 */
package unnamed;

public final class PrimitiveEncoder implements ValueEncoder {
    public static final PrimitiveEncoder INSTANCE = new PrimitiveEncoder();

    static {
        ProtoBuilder2.register(ProtoBuilder2
                .describe(EncodedRecord.class,
                        new FieldNumber(1)));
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
