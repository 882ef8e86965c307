/*
 * Singleton value encoder. Its class initializer registers a SessionRecord description built from
 * an inner tag-1 description wrapped with index 2. It has one level less nesting than
 * EventEncoder's description.
 */
package unnamed;

public final class NestedEncoder implements ValueEncoder {
    public static final NestedEncoder INSTANCE = new NestedEncoder();

    static {
        Class<SessionRecord> type = SessionRecord.class;
        ProtoBuilder2.register(ProtoReflect
                .describe(SessionRecord.class, ProtoReflect
                        .withIndex(ProtoReflect
                                .describe(type, new ProtoTag(1)), 2)));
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
