package unnamed;

/**
 * Process-wide flags of the multi-space screens. killPending asks the home screen to kill the
 * process whose id its launch intent carries.
 */
public final class MultiSpaceFlags {
    public static boolean killPending;

    private MultiSpaceFlags() {
    }
}
