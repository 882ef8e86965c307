/*
 * Holds one shared instance in INSTANCE, and loading the class builds a descriptor for Session06
 * by attaching field tag 1 to the class and then applying an index of 2.
 */
package unnamed;

public final class ProtoEncoder implements MessageEncoder {
    public static final ProtoEncoder INSTANCE = new ProtoEncoder();

    // Builds the field descriptor for Session06
    static {
        Class<Session06> sessionClass = Session06.class;
        Descriptors.build(DescriptorBuilder.attach(Session06.class, DescriptorBuilder.withIndex(DescriptorBuilder.attach(sessionClass, new FieldTag(1)), 2)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        if (obj == null) {
            MessageEncoderContext context = (MessageEncoderContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
