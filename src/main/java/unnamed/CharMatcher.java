package unnamed;

public abstract class CharMatcher implements j32 {
    // formats a char as a \\uXXXX escape
    public static String toHexEscape(char charAt) {
        final char[] array = new char[6];
        array[0] = '\\';
        array[1] = 'u';
        final char[] array2 = array;
        final int n = 2;
        array2[n] = '\0';
        final int n2 = 3;
        array2[n2] = '\0';
        final char[] array3 = array2;
        final int n3 = 4;
        array3[n3] = '\0';
        final char[] array4 = array3;
        final int n4 = 5;
        array4[n4] = '\0';
        int n7;
        for (int n5 = 0; n5 < n3; n5 = n7) {
            final char[] array5 = array4;
            final int n6 = n4 - n5;
            final String s = "0123456789ABCDEF";
            n7 = n5 + 1;
            array5[n6] = s.charAt(charAt & '\u000f');
            charAt >>= n3;
        }
        return String.copyValueOf(array4);
    }

    public static CharMatcher fromString(final String s) {
        final int length = s.length();
        if (length == 0) {
            return lr.w;
        }
        if (length == 1) {
            return new or(s.charAt(0), 0);
        }
        if (length != 2) {
            return new mr(s);
        }
        return new pr(s.charAt(0), s.charAt(1));
    }

    public CharMatcher copy() {
        return new mr(this);
    }
    
    public abstract boolean matches(final char p0);
}
