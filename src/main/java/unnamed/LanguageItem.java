package unnamed;

/** One offered language: its English name, its code and its name in that language. */
public final class LanguageItem {
    public final String name;
    public final String code;
    public final String subtitle;

    public LanguageItem(String name, String code, String subtitle) {
        this.name = name;
        this.code = code;
        this.subtitle = subtitle;
    }
}
