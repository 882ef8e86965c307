/*
 * Message class built in the style of protobuf-lite generated code. It holds a one-of value that
 * is either a Config or a Payload, an enum kind stored as its number with a presence bit, and a
 * repeated items list. dynamicMethod dispatches the runtime's operations by index, and parseFrom
 * and newBuilder both go through the default instance registered in the static block.
 */
package unnamed;

import java.util.List;

public final class ItemsMessage extends GeneratedMessageLite {

    private static final ItemsMessage DEFAULT_INSTANCE;
    /**
     * Created lazily in dynamicMethod; it is volatile so that the double-checked locking sees a
     * fully built parser.
     */
    private static volatile MessageParser PARSER;

    /**
     * 0 means no value is set, 1 means value holds a Config and 2 means a Payload.
     */
    private int valueCase = 0;
    private Object value;
    private int bitField0;

    static {
        DEFAULT_INSTANCE = new ItemsMessage();
        GeneratedMessageLite.registerDefaultInstance(ItemsMessage.class, DEFAULT_INSTANCE);
    }

    /**
     * Starts as the shared EMPTY list, which is frozen, so addAllItems has to copy it first.
     */
    private ProtoList items = ProtoArrayList.EMPTY;
    private int kindValue;

    public final Config getConfig() {
        if (valueCase == 1) {
            return (Config) value;
        }
        // When the one-of does not hold a Config, the default Config is returned rather than null.
        return Config.getDefaultInstance();
    }

    public final void setConfig(Config value) {
        // Throws NullPointerException on a null argument before any field changes.
        value.getClass();
        this.value = value;
        // Setting a Config replaces any Payload held in value, and setPayload does the reverse.
        valueCase = 1;
    }

    public final Payload getPayload() {
        if (valueCase == 2) {
            return (Payload) value;
        }
        return Payload.getDefaultInstance();
    }
    public final void setPayload(Payload value) {
        value.getClass();
        this.value = value;
        valueCase = 2;
    }

    public final FieldKind getKind() {
        FieldKind result = FieldKind.forNumber(kindValue);
        // A stored number with no matching enum constant reads as UNSUPPORTED.
        return result == null ? FieldKind.UNSUPPORTED : result;
    }

    public final void setKind(FieldKind value) {
        kindValue = value.number;
        // Bit 0 marks the kind as explicitly set.
        bitField0 |= 0x00000001;
    }

    public final List getItems() {
        return items;
    }

    public final void addAllItems(ProtoList values) {
        ProtoList current = this.items;
        // A frozen list is replaced by a mutable copy with room to grow before adding.
        if (!((AbstractProtoList) current).isMutable) {
            ProtoArrayList list = (ProtoArrayList) current;
            int size = list.size;
            // Capacity is twice the current size; for example, size 3 gives a copy with room for
            // 6.
            this.items = list.mutableCopyWithCapacity(size + size);
        }
        CollectionsUtils.copyAll(values, this.items);
    }

    @Override
    public final Object dynamicMethod(int method, GeneratedMessageLite other) {

        // Index 0 returns 1 as the initialized flag, 2 the field info, 3 a new instance, 4 a
        // builder, 5 the default instance and 6 the parser; any other index throws.
        int methodIndex = ProtoMethods.indexOf(method);
        switch (methodIndex) {
        case 0:
            return (byte) 1;
        case 2:
            // Field table that pairs the Config and Payload classes and the kind's enum verifier
            // with the message info.
            Object[] objects = new Object[] {
                "",
                "",
                "",
                Config.class,
                Payload.class,
                "",
                EnumVerifiers.FIELD_KIND,
                "",
            };
            String info = "";
            return new MessageInfo(DEFAULT_INSTANCE, info, objects);
        case 3:
            return new ItemsMessage();
        case 4:
            return new ItemsMessageBuilder(DEFAULT_INSTANCE);
        case 5:
            return DEFAULT_INSTANCE;
        case 6:
            MessageParser parser = PARSER;
            if (parser == null) {
                // Re-reading PARSER under the class lock ensures only one LazyParser is ever
                // stored.
                synchronized (ItemsMessage.class) {
                    parser = PARSER;
                    if (parser == null) {
                        parser =
                            new LazyParser(DEFAULT_INSTANCE);
                        PARSER = parser;
                    }
                }
            }
            return parser;
        default:
            // throw null raises a NullPointerException.
            throw null;
        }
    }

    public static ItemsMessage parseFrom(CodedInput input) {
        // Reading these static fields makes sure their classes are initialized before parsing.
        ExtensionRegistry defaultRegistry = ExtensionRegistry.DEFAULT;
        int protoSetting = ProtoConfig.DEFAULT_SETTING;
        GeneratedMessageLite message =
            GeneratedMessageLite.parsePartialFrom(DEFAULT_INSTANCE, input, ExtensionRegistry.EMPTY);
        GeneratedMessageLite.checkInitialized(message);
        return (ItemsMessage) message;
    }

    public static ItemsMessageBuilder newBuilder() {
        return (ItemsMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ItemsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
