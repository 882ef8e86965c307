/*
 * Decodes zig-zag integers: 3 gives 1 ^ -1 = -2, 4 gives 2.
 */
package unnamed;

public abstract class ZigZagCodec {
    public static int decodeZigZag(int n) {
        return (n >>> 1) ^ -(n & 1);
    }
}
