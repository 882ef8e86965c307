/*
 * Singleton ObjectEncoder whose static initializer passes a two-tag field description to
 * ProtoBuilder2.describe when the class loads.
 */
package unnamed;

public final class SimpleTypeEncoder implements ObjectEncoder {
    public static final SimpleTypeEncoder instance = new SimpleTypeEncoder();

    static {
        // Tag 1 is inner and tag 2 is added by withTag, then the result is cast again before
        // describe, whose return value is dropped.
        Class<ProtoField> first = ProtoField.class;
        // Builds the property chain for field tags 1 and 2.
        ProtoBuilder2.describe(FieldTags.cast(ProtoField.class, FieldTags.withTag(FieldTags.cast(first, new ProtoTag(1)), 2)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        if (obj == null) {
            ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
