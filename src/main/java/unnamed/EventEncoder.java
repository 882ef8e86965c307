/*
 * Singleton value encoder. Its class initializer registers a nested description of SessionRecord.
 * A tag-1 description is wrapped with index 2, placed inside another description and wrapped with
 * index 3, then described once more before it is registered.
 */
package unnamed;

public final class EventEncoder implements ValueEncoder {
    public static final EventEncoder INSTANCE = new EventEncoder();

    static {
        Class<SessionRecord> type = SessionRecord.class;
        Class<SessionRecord> innerType = SessionRecord.class;
        ProtoBuilder2.register(ProtoReflect.describe(SessionRecord.class,
                ProtoReflect.withIndex(ProtoReflect.describe(innerType,
                        ProtoReflect.withIndex(ProtoReflect.describe(type, new ProtoTag(1)), 2)), 3)));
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
