package unnamed;

public final class ThreeFieldEncoder implements ValueEncoder {
    /**
     * Shared instance; the class keeps no per-instance state.
     */
    public static final ThreeFieldEncoder INSTANCE = new ThreeFieldEncoder();

    static {
        // Builds the field descriptors; the result is not kept.
        DescriptorBuilders.build(DescriptorBuilders.withProperty(PropertyKey.class,
                DescriptorBuilders.atIndex(DescriptorBuilders.withProperty(PropertyKey.class,
                        DescriptorBuilders.atIndex(DescriptorBuilders.withProperty(PropertyKey.class, new TagProperty(1)), 2)), 3)));
    }

    /**
     * This method never returns normally. A null value throws NullPointerException, and any other
     * value throws ClassCastException.
     */
    @Override
    public final void encode(Object value, Object context) {
        if (value == null) {
            EncoderContext encoderContext = (EncoderContext) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
