/*
 * Holds a fixed text label and returns it unchanged as its string form.
 */
package unnamed;

public abstract class NamedItem extends BaseItem {
    public final String text;

    public NamedItem(String text) {
        this.text = text;
    }

    @Override
    public final String toString() {
        return text;
    }
}
