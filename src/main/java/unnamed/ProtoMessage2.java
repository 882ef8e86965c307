/*
 * Message class with one list field that starts as EmptyList.EMPTY. The static block registers a
 * shared default instance, and dynamicMethod answers numbered requests with a marker byte, message
 * info, a new instance, a builder or that default.
 */
package unnamed;

public final class ProtoMessage2 extends ProtoMessageBase implements ProtoMessageOr {
    private static final ProtoMessage2 defaultInstance = new ProtoMessage2();
    private ProtoList fields;

    static
    {
        ProtoMessageBase.registerDefaultInstance(ProtoMessage2.class, defaultInstance);
    }
    public ProtoMessage2()
    {
        this.fields = EmptyList.EMPTY;
    }

    @Override
    public final Object dynamicMethod(int method, ProtoMessageBase protoClass)
    {
        // The switch sees method minus one: 1 gives the byte 1, 3 the RawMessageInfo, 4 a new
        // instance, 5 a builder and 6 the default instance, while 2 and any other number return
        // null.
        switch (method - 1)
        {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                return new RawMessageInfo(defaultInstance, "", new Object[]{"", ProtoMessage.class});
            case 3:
                return new ProtoMessage2();
            case 4:
                return new ProtoMessageBuilder(1, defaultInstance);
            case 5:
                return defaultInstance;
            default:
                return null;
        }
    }
}
