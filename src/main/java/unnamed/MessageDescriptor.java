/*
 * Protobuf-lite style message whose single shared default instance is registered with ProtoBase
 * when the class loads. The runtime queries the message through dynamicMethod.
 */
package unnamed;

public final class MessageDescriptor extends ProtoBase {
    private static final MessageDescriptor DEFAULT_INSTANCE = new MessageDescriptor();
    // Message fields are resolved reflectively by name.
    private int zzd;
    private NestedEntry zze;
    private EntryList zzf;
    private int zzg;

    static {
        // Registration sits in the static initializer, so the default is known before any lookup
        // of this class.
        ProtoBase.registerDefaultInstance(MessageDescriptor.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int i) {
        // The code is shifted down by one. 1 returns byte 1, 3 a RawMessage over the default, 4 a
        // new empty message, 5 a builder on the default, and 6 the default itself. Any other code,
        // including 2, throws NullPointerException.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessage(DEFAULT_INSTANCE, "", new Object[]{"", "", "", FieldVerifiers.VERIFIER, ""});
            case 3:
                return new MessageDescriptor();
            case 4:
                return new DefaultBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }
}
