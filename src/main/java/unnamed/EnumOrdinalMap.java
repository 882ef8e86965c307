/*
 * Holds a static int table that turns an index into a case number. The array is sized from
 * BuilderHelper.arrayOf(9), and indices 0 to 8 receive 1, 2, 4, 5, 6, 7, 3, 8, 9; so index 6 maps
 * to 3, and indices 2 to 5 map to 4 to 7. Each store sits in its own try that ignores
 * NoSuchFieldError.
 */
package unnamed;

public abstract class EnumOrdinalMap {
    public static final int[] ordinalMap;

    static {
        int[] iArr = new int[BuilderHelper.arrayOf(9).length];
        ordinalMap = iArr;
        try {
            iArr[0] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            ordinalMap[1] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            ordinalMap[6] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            ordinalMap[2] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            ordinalMap[3] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            ordinalMap[4] = 6;
        } catch (NoSuchFieldError unused6) {
        }
        try {
            ordinalMap[5] = 7;
        } catch (NoSuchFieldError unused7) {
        }
        try {
            ordinalMap[7] = 8;
        } catch (NoSuchFieldError unused8) {
        }
        try {
            ordinalMap[8] = 9;
        } catch (NoSuchFieldError unused9) {
        }
    }
}
