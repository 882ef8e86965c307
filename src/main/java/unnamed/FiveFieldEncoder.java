/*
 * Singleton encoder. Its static initializer builds a descriptor with five properties numbered 1 to
 * 5, and encode never returns normally.
 */
package unnamed;

public final class FiveFieldEncoder implements ValueEncoder {
    public static final FiveFieldEncoder INSTANCE = new FiveFieldEncoder();

    static {
        // Builds the field descriptors; the result is not kept.
        DescriptorBuilders.build(DescriptorBuilders.withProperty(PropertyKey.class,
                DescriptorBuilders.atIndex(DescriptorBuilders.withProperty(PropertyKey.class,
                        DescriptorBuilders.atIndex(DescriptorBuilders.withProperty(PropertyKey.class,
                                DescriptorBuilders.atIndex(DescriptorBuilders.withProperty(PropertyKey.class,
                                        DescriptorBuilders.atIndex(DescriptorBuilders.withProperty(PropertyKey.class, new TagProperty(1)), 2)), 3)), 4)), 5)));
    }

    @Override
    public final void encode(Object value, Object context) {
        // For a null value, the cast of context runs first. A context of another type therefore
        // fails with ClassCastException before throw null raises NullPointerException. A non-null
        // value always gets ClassCastException.
        if (value == null) {
            EncoderContext encoderContext = (EncoderContext) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
