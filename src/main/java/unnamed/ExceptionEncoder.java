/*
 * Encoder registered for the Session06 descriptor that cannot write any value: a null message
 * throws NullPointerException, and anything else throws ClassCastException.
 */
package unnamed;

public final class ExceptionEncoder implements ValueEncoder {
    public static final ExceptionEncoder INSTANCE = new ExceptionEncoder();

    static {
        Class<Session06> cls = Session06.class;
        Class<Session06> cls1 = Session06.class;
        // Builds the Session06 descriptor with tags 1, 2 and 3 through ProtoReflect and
        // ProtoBuilder2, once, when the class is initialized.
        ProtoBuilder2.build(ProtoReflect.put(Session06.class, ProtoReflect.tag(ProtoReflect.put(cls1, ProtoReflect.tag(ProtoReflect.put(cls, new ProtoTag(1)), 2)), 3)));
    }

    @Override
    public final void encode(Object message, Object encoderContext) {
        // no value of the encoded type can be written; every call fails
        if (message == null) {
            EncoderContext context = (EncoderContext) encoderContext;
            throw null;
        }
        throw new ClassCastException();
    }
}
