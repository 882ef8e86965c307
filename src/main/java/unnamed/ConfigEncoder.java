/*
 * Exposes one shared encoder instance; loading the class builds a descriptor for EventMessage from
 * annotations that carry ProtobufTag 1 and tag 2.
 */
package unnamed;

public final class ConfigEncoder implements ObjectEncoder
{
    public static final ConfigEncoder instance = new ConfigEncoder();

    static
    {
        Class<EventMessage> type = EventMessage.class;
        ProtoBuilder2.buildDescriptor(ProtoBuilder2.annotate(EventMessage.class, ProtoBuilder2.withTag(ProtoBuilder2.annotate(type, new ProtobufTag(1)), 2)));
    }

    @Override
    public final void encode(Object object, Object ctx)
    {
        if (object == null)
        {
            EncoderContext encoder = (EncoderContext) ctx;
            throw null;
        }
        throw new ClassCastException();
    }
}
