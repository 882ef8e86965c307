/*
 * Static string helpers for null-safe case-insensitive equality, prefix and suffix tests with
 * optional case folding, and literal replacement of every occurrence of a substring.
 */
package unnamed;

public abstract class StringUtils extends StringUtilsBase {
    /**
     * Two nulls are equal; a null on only one side is unequal, since equalsIgnoreCase returns
     * false for a null argument.
     */
    public static boolean equalsIgnoreCaseNullSafe(String s1, String s2) {
        if (s1 == null) {
            return s2 == null;
        }
        return s1.equalsIgnoreCase(s2);
    }

    public static boolean endsWithIgnoreCase(String string, String suffix, boolean ignoreCase) {
        if (!ignoreCase) {
            return string.endsWith(suffix);
        }
        // A suffix longer than the string gives a negative offset, for which regionMatches returns
        // false. For example, "File.TXT" with ".txt" compares from offset 4 and matches.
        return string.regionMatches(true, string.length() - suffix.length(), suffix, 0, suffix.length());
    }

    public static boolean startsWith(String string, String prefix, boolean ignoreCase) {
        if (!ignoreCase) {
            return string.startsWith(prefix);
        }
        int prefixLength = prefix.length();
        if (!ignoreCase) {
            return string.regionMatches(0, prefix, 0, prefixLength);
        }
        return string.regionMatches(ignoreCase, 0, prefix, 0, prefixLength);
    }

    public static String replace(String string, String oldValue, String newValue) {
        int occurrenceStartIndex = StringSearch.indexOf(string, oldValue, 0, false);
        if (occurrenceStartIndex < 0) {
 return string;
}
        // Stepping at least one character keeps an empty oldValue from matching the same index
        // forever.
        int searchStrLength = oldValue.length(); int searchStep = Math.max(searchStrLength, 1);
        int prefix = string.length() - searchStrLength;
        // Sized for one replacement, and more replacements simply grow the builder; a negative sum
        // means int overflow, reported as OutOfMemoryError.
        int estimatedResultLength = prefix + newValue.length();
        if (estimatedResultLength < 0) {
 throw new OutOfMemoryError();
}
        StringBuilder result = new StringBuilder(estimatedResultLength);
        int start = 0;
        do {
            result.append(string, start, occurrenceStartIndex).append(newValue);
            start = occurrenceStartIndex + searchStrLength;
            // With an empty oldValue a match can sit at the string's end, and stopping there
            // avoids searching past it.
            if (occurrenceStartIndex >= string.length()) {
                break;
            }
            occurrenceStartIndex = StringSearch.indexOf(string, oldValue, occurrenceStartIndex + searchStep, false);
        } while (occurrenceStartIndex > 0);
        // Copies the tail after the last match. For example, "a-b-c" with "-" to "+" finds matches
        // at 1 and 3, appends "a+" and "b+", then the tail "c", giving "a+b+c".
        result.append(string, start, string.length());
        String obj = result.toString();
        return obj;
    }

}
