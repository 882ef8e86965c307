/*
 * Holds a shared ValueEncoder whose static block registers three EncodedMessage fields, tagged 1
 * to 3, through EncoderSetup by chaining linkField and advanceTag. encode throws for every input.
 */
package unnamed;

public final class RegistrarEncoderOne implements ValueEncoder {
    public static final RegistrarEncoderOne INSTANCE = new RegistrarEncoderOne();

    static {
        EncoderSetup.complete(EncoderSetup.linkField(EncodedMessage.class,
                EncoderSetup.advanceTag(EncoderSetup.linkField(EncodedMessage.class,
                EncoderSetup.advanceTag(EncoderSetup.linkField(EncodedMessage.class, new FieldTagSpec(1)), 2)), 3)));
    }

    @Override
    public final void encode(Object value, Object context) {
        // A null value fails after the context type check; any other value is rejected.
        if (value == null) {
            EncoderContext encoderContext = (EncoderContext) context;
            // throw null raises NullPointerException.
            throw null;
        }
        throw new ClassCastException();
    }
}
