/*
 * Converts colon-separated timecodes with an optional three-digit millisecond part into
 * microseconds, and percentage strings into fractions.
 */
package unnamed;

public abstract class TimeParser {
    public static long parseTimecodeMicros(String timecode) {
        String deviceInfo = MediaUtil.DEVICE_INFO;
        String substring;
        String[] units = timecode.split("\\.", 2);
        long value = 0;
        // Each field multiplies the running total by 60: "01:02:03.004" gives 3723 s, then 3723004
        // ms, then 3723004000 µs.
        for (String part : units[0].split(":", -1)) {
            value = (value * 60) + Long.parseLong(part);
        }
        long value2 = value * 1000;
        if (units.length == 2) {
            String fraction = units[1].trim();
            // A fraction of any other length reports failure and returns 0.
            if (fraction.length() != 3) {
                substring = "Expected 3 decimal places, got: ".concat(fraction);
                Assertions.fail(substring);
                return 0L;
            }
            value2 += Long.parseLong(fraction);
        }
        return value2 * 1000;
    }

    public static float parsePercentage(String s) {
        if (!s.endsWith("%")) {
            throw new NumberFormatException("Percentages must end with %");
        }
        // "50%" yields 0.5; a string without a trailing % throws NumberFormatException.
        return Float.parseFloat(s.substring(0, s.length() - 1)) / 100.0f;
    }
}
