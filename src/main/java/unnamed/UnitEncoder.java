/*
 * Singleton encoder whose static initializer runs a ProtoBuilder2 chain over ProtoIntOption(1)
 * with tags 2 and 3 and discards the result.
 */
package unnamed;

public final class UnitEncoder implements fw1 {
    public static final UnitEncoder INSTANCE = new UnitEncoder();

    static {
        ProtoBuilder2.build(ProtoBuilder2.put(ProtoFieldMarker.class, ProtoBuilder2.withTag(ProtoBuilder2.put(ProtoFieldMarker.class, ProtoBuilder2.withTag(ProtoBuilder2.put(ProtoFieldMarker.class, new ProtoIntOption(1)), 2)), 3)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        // A null obj reaches throw null, which raises NullPointerException; any other obj raises
        // ClassCastException.
        if (obj == null) {
            gw1 context = (gw1) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
