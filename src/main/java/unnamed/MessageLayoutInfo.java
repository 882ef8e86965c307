package unnamed;

/** Holds a message's encoded layout info and the flags decoded from its first characters. */
public final class MessageLayoutInfo {
    public final ProtoMessage schema;
    public final String info;
    public final Object[] objects;
    public final int flags;

    public MessageLayoutInfo(ProtoMessage defaultInstance, String info, Object[] objects) {
        this.schema = defaultInstance;
        this.info = info;
        this.objects = objects;
        int value;
        // An empty info string throws StringIndexOutOfBoundsException.
        char charAt = info.charAt(0);
        if (charAt < 55296) {
            value = charAt;
        } else {
            // Characters from 0xD800 up carry 13 bits each; the first lower one ends the value.
            int charAt2 = charAt & 8191;
            int i = 1;
            int i2 = 13;
            while (true) {
                int i3 = i + 1;
                // Throws if the string ends while chars are still 0xD800 or above.
                char charAt3 = info.charAt(i);
                if (charAt3 >= 55296) {
                    charAt2 |= (charAt3 & 8191) << i2;
                    i2 += 13;
                    i = i3;
                } else {
                    value = charAt2 | (charAt3 << i2);
                    break;
                }
            }
        }
        this.flags = value;
    }

    public final int getFieldKind() {
        int flags = this.flags;
        // Bit 0 wins: it gives 1 even if bit 2 is set; bit 2 alone gives 3, neither gives 2.
        return (flags & 1) != 0 ? 1 : (flags & 4) == 4 ? 3 : 2;
    }
}
