/*
 * Generates a 22-character URL-safe Base64 id from a random UUID; the first byte is adjusted with
 * two masks, and its original value is copied into a spare trailing byte.
 */
package unnamed;

import android.util.Base64;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.UUID;

public final class ShortUuid {
    public static final byte VERSION_MASK = Byte.parseByte("", 2);
    public static final byte VARIANT_MASK = Byte.parseByte("", 2);

    public static String generateShortId() {
        UUID randomUUID = UUID.randomUUID();
        byte[] bArr = new byte[17];
        ByteBuffer wrap = ByteBuffer.wrap(bArr);
        wrap.putLong(randomUUID.getMostSignificantBits());
        wrap.putLong(randomUUID.getLeastSignificantBits());
        byte[] array = wrap.array();
        // The original first byte is kept in the spare last byte before it is masked
        byte first = array[0];
        array[16] = first;
        array[0] = (byte) ((first & VARIANT_MASK) | VERSION_MASK);
        // Flags 11 are URL_SAFE, NO_WRAP and NO_PADDING. The 17 bytes encode to 23 characters, and
        // the first 22 of them keep all 128 UUID bits plus 4 bits of the copied byte.
        return new String(Base64.encode(array, 11), Charset.defaultCharset()).substring(0, 22);
    }
}
