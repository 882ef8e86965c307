/*
 * A protobuf-lite style message with name, label and description strings plus a growable int list.
 * One default instance, registered in the static initializer, backs the builders, the parser and
 * the layout info that invokeMethod hands out. invokeMethod chooses among these by a method
 * ordinal.
 */
package unnamed;

public final class ConfigMessage extends GeneratedMessageLite2 {
    private String name_;
    private String label_;
    private String description_;

    private static final ConfigMessage DEFAULT_INSTANCE;
    private int bitField0_;
    private ProtoIntList items_;

    /**
     * Strings start empty and the list starts as the shared immutable empty list, so no field
     * starts out null.
     */
    private ConfigMessage() {
        name_ = "";
        items_ = ProtoIntArrayList.EMPTY;
        label_ = "";
        description_ = "";
    }

    public static ConfigMessageBuilder newBuilder() {
        return (ConfigMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    static {
        ConfigMessage replyMessage = new ConfigMessage();
        DEFAULT_INSTANCE = replyMessage;
        GeneratedMessageLite2.registerDefaultInstance(ConfigMessage.class, replyMessage);
    }

    public final void setName(String value) {
        // Dereferencing value throws NullPointerException on null before any state changes.
        value.getClass();
        // Bit 0 of bitField0_ records that name has been set.
        this.bitField0_ |= 1;
        this.name_ = value;
    }

    public final void addItem(int item) {
        ProtoIntList items = this.items_;
        // An immutable list is swapped for a mutable copy before writing. The requested capacity
        // doubles the current size, so a list of 3 asks for room for 6.
        if (!((ProtoListBase) items).isMutable) {
            int i = ((ProtoIntArrayList) items).size;
            this.items_ = ((ProtoIntArrayList) items).copyWithCapacity(i + i);
        }
        ProtoIntArrayList list = (ProtoIntArrayList) this.items_;
        list.addInt(item);
    }

    @Override
    public final Object invokeMethod(int method, GeneratedMessageLite2 p0) {
        // Ordinal 0 returns the byte 1, 2 layout info, 3 a new empty message, 4 a builder over the
        // default, 5 the default instance and 6 the parser; any other ordinal throws
        // NullPointerException.
        int ordinal = BuilderHelper.methodOrdinal(method);
        if(ordinal != 0){
            if(ordinal != 2){
                if(ordinal != 3){
                    if(ordinal != 4){
                        if(ordinal != 5){
                            if(ordinal != 6){
                                throw null;
                            }else {
                                MessageParser PARSER = ConfigMessage.PARSER;
                                // Double-checked locking on the volatile PARSER builds the parser
                                // at most once and publishes it safely to other threads.
                                if (PARSER == null){
                                    synchronized (ConfigMessage.class){
                                        PARSER = ConfigMessage.PARSER;
                                        if (PARSER == null){
                                            PARSER = new LazyParser(DEFAULT_INSTANCE);
                                            ConfigMessage.PARSER=PARSER;
                                        }
                                    }
                                }
                                return PARSER;
                            }
                        }else {
                            return DEFAULT_INSTANCE;
                        }
                    }else {
                        return new ConfigMessageBuilder(DEFAULT_INSTANCE);
                    }
                }else {
                    return new ConfigMessage();
                }
            }else {
                Object[] objectToCheckForNull = {"", "", EnumVerifiers.ITEM_VERIFIER, "", "", ""};
                ConfigMessage defaultInstanceForType = DEFAULT_INSTANCE;
                return new MessageLayoutInfo(defaultInstanceForType, "", objectToCheckForNull);
            }
        }else {
            return (byte) 1;
        }
    }

    private static volatile MessageParser PARSER;
}
