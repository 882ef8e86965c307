/*
 * Singleton encoder whose static block runs once, when the class is first initialized, creating
 * INSTANCE and registering a nested Session06 descriptor with ProtoBuilder2.
 */
package unnamed;

public final class ThrowingEncoder3 implements fw1 {

    public static final ThrowingEncoder3 INSTANCE;

    static {
        INSTANCE = new ThrowingEncoder3();
        // Nesting works from the inside out: ProtoTag(1) wrapped with Session06.class, then tagged
        // 2 and wrapped again, continuing up to tag 7, so register receives seven layers, three
        // more than the four-layer chain of the otherwise identical encoder.
        ProtoBuilder2.register(ProtoReflect.withType(Session06.class,
                ProtoReflect.withTag(ProtoReflect.withType(Session06.class,
                ProtoReflect.withTag(ProtoReflect.withType(Session06.class,
                ProtoReflect.withTag(ProtoReflect.withType(Session06.class,
                ProtoReflect.withTag(ProtoReflect.withType(Session06.class,
                ProtoReflect.withTag(ProtoReflect.withType(Session06.class,
                ProtoReflect.withTag(ProtoReflect.withType(Session06.class, new ProtoTag(1)), 2)), 3)), 4)), 5)), 6)), 7)));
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
