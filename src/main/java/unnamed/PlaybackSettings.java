/*
 * Holds a settings record with two int fields, whose presence is tracked in bitField, and two
 * float lists. The static helpers set fields or append floats, and m answers numbered requests
 * from the base class. The float lists start as one shared empty list and are swapped for private
 * growable copies on the first append.
 */
package unnamed;

import java.util.Arrays;

public final class PlaybackSettings extends ap5 implements r46 {
    private static final PlaybackSettings DEFAULT_INSTANCE = new PlaybackSettings();
    private int bitField;
    private int flags;
    private int mode;
    private int level;
    private int counter;
    private er5 xValues;
    /**
     * Both lists start as the same shared lk5.u instance, so neither may be changed in place until
     * it is copied.
     */
    private er5 yValues = xValues = lk5.u;

    static {
        ap5.h(PlaybackSettings.class, DEFAULT_INSTANCE);
    }

    public static t54 newBuilder() {
        return (t54) PlaybackSettings.DEFAULT_INSTANCE.d();
    }

    public static void setMode(final PlaybackSettings settings, final int mode) {
        // Bit 2 marks mode as set, while setFlags uses bit 1 to mark flags.
        settings.bitField |= 2;
        settings.mode = mode;
    }

    public static void addXValue(final PlaybackSettings settings, final float n) {
        final er5 xValues = settings.xValues;
        // replace an immutable list with a grown mutable copy before adding
        if (!((q25) xValues).r) {
            final lk5 list = (lk5) xValues;
            final int t = list.t;
            int n2;
            if (t == 0) {
                n2 = 10;
            }
            else {
                // Capacity doubles, or starts at 10 when empty; for example, a size of 4 gives
                // room for 8.
                n2 = t + t;
            }
            // Doubling wraps to a negative value only past 2^30 elements; then py1.a() runs and
            // this method returns without adding the float.
            if (n2 < t) {
                py1.a();
                return;
            }
            Object empty = lk5.u;
            settings.xValues = new lk5(list.t, Arrays.copyOf(list.s, n2), true);
        }
        ((lk5) settings.xValues).d(n);
    }

    public static void addYValue(final PlaybackSettings settings, final float n) {
        final er5 yValues = settings.yValues;
        // replace an immutable list with a grown mutable copy before adding
        if (!((q25) yValues).r) {
            final lk5 list = (lk5) yValues;
            final int t = list.t;
            int n2;
            if (t == 0) {
                n2 = 10;
            }
            else {
                n2 = t + t;
            }
            if (n2 < t) {
                py1.a();
                return;
            }
            Object empty = lk5.u;
            settings.yValues = new lk5(list.t, Arrays.copyOf(list.s, n2), true);
        }
        ((lk5) settings.yValues).d(n);
    }

    public static void setFlags(final PlaybackSettings settings, final int flags) {
        settings.bitField |= 1;
        settings.flags = flags;
    }

    @Override
    public final Object m(final int n, final ap5 message) {
        // n - 1 selects the request: 0 answers 1, 3 a new instance, 4 a builder on the default,
        // and 5 the default itself; other values give null.
        switch (n - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                return new q96(PlaybackSettings.DEFAULT_INSTANCE, "", new Object[] { "", "", "", "", "", "", "" });
            }
            case 3: {
                return new PlaybackSettings();
            }
            case 4: {
                return new t54(PlaybackSettings.DEFAULT_INSTANCE);
            }
            case 5: {
                return PlaybackSettings.DEFAULT_INSTANCE;
            }
            default: {
                return null;
            }
        }
    }
}
