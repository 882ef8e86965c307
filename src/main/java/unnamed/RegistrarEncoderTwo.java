/*
 * Holds a shared ValueEncoder whose static block registers eight EncodedEvent fields, tagged 1
 * through 8, with linkEventField and advanceEventTag. The nesting reads from the inside out,
 * innermost tag first. encode throws for every input.
 */
package unnamed;

public final class RegistrarEncoderTwo implements ValueEncoder {
    public static final RegistrarEncoderTwo INSTANCE = new RegistrarEncoderTwo();

    static {
        EncoderSetup.complete(EncoderSetup.linkEventField(EncodedEvent.class,
                EncoderSetup.advanceEventTag(EncoderSetup.linkEventField(EncodedEvent.class,
                EncoderSetup.advanceEventTag(EncoderSetup.linkEventField(EncodedEvent.class,
                EncoderSetup.advanceEventTag(EncoderSetup.linkEventField(EncodedEvent.class,
                EncoderSetup.advanceEventTag(EncoderSetup.linkEventField(EncodedEvent.class,
                EncoderSetup.advanceEventTag(EncoderSetup.linkEventField(EncodedEvent.class,
                EncoderSetup.advanceEventTag(EncoderSetup.linkEventField(EncodedEvent.class,
                EncoderSetup.advanceEventTag(EncoderSetup.linkEventField(EncodedEvent.class, new EventTagSpec(1)), 2)), 3)), 4)), 5)), 6)), 7)), 8)));
    }

    @Override
    public final void encode(Object value, Object context) {
        // A null value fails after the context type check; any other value is rejected.
        if (value == null) {
            EncoderContext encoderContext = (EncoderContext) context;
            // throw null raises NullPointerException, which happens only after the cast has
            // checked the context's type.
            throw null;
        }
        throw new ClassCastException();
    }
}
