/*
 * Preference holding a long value: stored text is parsed with Long.parseLong, and the current
 * value is kept in a volatile field so that reads from any thread see the latest setValue.
 */
package unnamed;

public final class LongPreference extends ParsedFlag {
    public final long defaultValue;
    /**
     * Stays 0 until setValue is called, whatever defaultValue is.
     */
    public volatile long cachedValue;

    public LongPreference(String key, PreferenceStore preferenceStore, long defaultValue) {
        super(key, preferenceStore);
        this.defaultValue = defaultValue;
    }

    @Override
    public final Object getDefault() {
        return Long.valueOf(this.defaultValue);
    }

    @Override
    public final Object parse(String str) {
        // Text that is not a valid long, or that overflows, throws NumberFormatException.
        return Long.valueOf(Long.parseLong(str));
    }

    @Override
    public final Object box(Object obj) {
        return (Long) obj;
    }

    @Override
    public final Object getValue() {
        return Long.valueOf(this.cachedValue);
    }

    @Override
    public final void setValue(Object obj) {
        this.cachedValue = ((Long) obj).longValue();
    }
}
