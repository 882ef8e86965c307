package unnamed;

/**
 * Joins path parts, as the gallery pages build their folder's path.
 */
public final class StringFormatter {

    public static String format(String first, String second, String third) {
        return first + second + third;
    }

    public static String join(String first, String second, String third) {
        return format(first, second, third);
    }
}
