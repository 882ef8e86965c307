/*
 * Singleton encoder whose static block runs once, when the class is first initialized, creating
 * INSTANCE and registering a nested Session06 descriptor.
 */
package unnamed;

public final class SimpleEncoder implements fw1 {

    public static final SimpleEncoder INSTANCE;

    static {
        INSTANCE = new SimpleEncoder();
        // Nesting works from the inside out: ProtoTag(1) wrapped with Session06.class, then tagged
        // 2, wrapped again, up to tag 4, giving four layers.
        ProtoBuilder2.register(ProtoReflect.withType(Session06.class,
                ProtoReflect.withTag(ProtoReflect.withType(Session06.class,
                ProtoReflect.withTag(ProtoReflect.withType(Session06.class,
                ProtoReflect.withTag(ProtoReflect.withType(Session06.class, new ProtoTag(1)), 2)), 3)), 4)));
    }

    @Override
    public final void encode(final Object value, final Object context) {
        if (value != null) {
            throw new ClassCastException();
        }
        final gw1 encoderContext = (gw1)context;
        throw null;
    }
}
