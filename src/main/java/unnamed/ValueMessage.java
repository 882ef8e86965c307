/*
 * A lite protocol-buffer-style message with a single long field, number 1, and a default instance
 * registered at class load; dynamicMethod serves its layout, new instances, builder, default and
 * parser by ordinal.
 */
package unnamed;

public final class ValueMessage extends MessageBase implements ValueOrBuilder {
    private static volatile ParserProvider PARSER;
    public static final int VALUE_FIELD_NUMBER = 1;
    private static final ValueMessage DEFAULT_INSTANCE;
    private long value_;

    static {
        ValueMessage valueMessage = new ValueMessage();
        DEFAULT_INSTANCE = valueMessage;
        MessageBase.registerDefaultInstance(ValueMessage.class, valueMessage);
    }

    @Override // unnamed.MessageBase
    public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // The layout names the field by its Java name, value_, so renaming the field means
                // changing this string as well.
                return MessageBase.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"value_"});
            case 3:
                return new ValueMessage();
            case 4:
                return new WrapperHolder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The check is done twice: after a parser exists, the volatile read avoids the
                // lock, and the inner read keeps a second parser from being built.
                ParserProvider parserProvider = PARSER;
                if (parserProvider == null) {
                    synchronized (ValueMessage.class) {
                        parserProvider = PARSER;
                        if (parserProvider == null) {
                            parserProvider = new ParserImpl(DEFAULT_INSTANCE);
                            PARSER = parserProvider;
                        }
                    }
                }
                return parserProvider;
            default:
                ProtoRuntime.throwUnsupported();
                return null;
        }
    }
}
