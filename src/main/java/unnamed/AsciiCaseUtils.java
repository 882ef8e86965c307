/*
 * Case-folds and compares strings using only the ASCII letters A to Z and a to z, and leaves every
 * other character untouched. The two converters scan for the first letter that needs changing. If
 * there is none, they return the input itself and allocate nothing; otherwise they copy the string
 * once and flip the remaining letters in place. Flipping works because an upper-case and
 * lower-case ASCII letter differ only in the 0x20 bit, which is the space character.
 */
package unnamed;

public abstract class AsciiCaseUtils {
    public static boolean isAsciiUpper(char c) {
        return c >= 'A' && c <= 'Z';
    }

    public static String toLowerCaseAscii(String string) {
        char c;
        int length = string.length();
        for (int i = 0; i < length; i++) {
            if (isAsciiUpper(string.charAt(i))) {
                char[] charArray = string.toCharArray();
                // i resumes at the first upper-case hit, because toCharArray has already copied
                // the earlier characters unchanged.
                while (i < length) {
                    c = charArray[i];
                    if (isAsciiUpper(c)) {
                        // The character is known to be upper case, so XOR sets bit 0x20: 'A' (65)
                        // becomes 'a' (97).
                        charArray[i] = (char) (c ^ ' ');
                    }
                    i++;
                }
                return String.valueOf(charArray);
            }
        }
        return string;
    }

    public static String toUpperCaseAscii(String str) {
        char c;
        int length = str.length();
        for (int i = 0; i < length; i++) {
            char charAt = str.charAt(i);
            if (charAt >= 'a' && charAt <= 'z') {
                char[] charArray = str.toCharArray();
                while (i < length) {
                    c = charArray[i];
                    if (c >= 'a' && c <= 'z') {
                        charArray[i] = (char) (c ^ ' ');
                    }
                    i++;
                }
                return String.valueOf(charArray);
            }
        }
        return str;
    }

    public static boolean equalsIgnoreCaseAscii(CharSequence str1, String str2) {
        char lowercased1;
        int length = str2.length();
        // The same reference is equal without any scan.
        if (str2 == str1) {
            return true;
        }
        if (length != str1.length()) {
            return false;
        }
        for (int i = 0; i < length; i++) {
            char c = str2.charAt(i);
            char otherChar = str1.charAt(i);
            if (c != otherChar) {
                // Offset from 'a' after folding to lower case; only letters may differ by case.
                lowercased1 = (char) ((c | ' ') - 97);
                char lowercased2 = (char) ((otherChar | ' ') - 97);
                // Unsigned char arithmetic turns anything below 'a' into a large value, so the
                // single check on lowercased1 rejects non-letters, and the equality test then
                // covers the other character. For example '[' (91) | 32 = 123, minus 97 gives 26,
                // which is rejected; 'B' and 'b' both give 1.
                if (lowercased1 >= 26 || lowercased1 != lowercased2) {
                    return false;
                }
            }
        }
        return true;
    }
}
