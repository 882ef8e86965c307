/*
 * Holds a set of keys to observe with an AdCallback listener and a fixed alias of 5; since every
 * instance compares equal and shares one hash code, a hash-based collection keeps at most one.
 */
package unnamed;

import java.util.Set;

public final class AliasedKey {
    public final Set keys;
    public final AdCallback hub;
    public final Integer alias;

    public AliasedKey(Set keysToObserve, AdCallback listener) {
        this.alias = 5;
        this.keys = keysToObserve;
        this.hub = listener;
    }

    @Override
    public final boolean equals(Object otherObject) {
        // Any other AliasedKey counts as equal, whatever its keys or listener.
        if (otherObject instanceof AliasedKey) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(398591036);
    }

    @Override
    public final String toString() {
        Integer obj = this.alias;
        if (obj == null) {
            return "398591036 without alias";
        }
        return "398591036 with alias " + obj.intValue();
    }
}
