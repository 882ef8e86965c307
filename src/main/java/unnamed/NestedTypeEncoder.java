/*
 * Singleton ObjectEncoder whose static initializer passes a four-tag field description to
 * ProtoBuilder2.describe once, when the class loads.
 */
package unnamed;

public final class NestedTypeEncoder implements ObjectEncoder {
    public static final NestedTypeEncoder instance = new NestedTypeEncoder();

    static {
        // All three locals are the same class object, and each one types one layer of the nested
        // chain.
        Class<ProtoField> first = ProtoField.class;
        Class<ProtoField> second = ProtoField.class;
        Class<ProtoField> third = ProtoField.class;
        // Builds the property chain for field tags 1 to 4.
        ProtoBuilder2.describe(FieldTags.cast(ProtoField.class, FieldTags.withTag(FieldTags.cast(third, FieldTags.withTag(FieldTags.cast(second, FieldTags.withTag(FieldTags.cast(first, new ProtoTag(1)), 2)), 3)), 4)));
    }

    /**
     * Tag 1 is innermost. Tags 2, 3 and 4 each wrap the previous layer in turn, and the result is
     * cast once more before describe, whose return value is discarded.
     */
    @Override
    public final void encode(Object obj, Object obj2) {
        if (obj == null) {
            ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
