/*
 * Value type pairing a name with a NameScope. The constructor always uses NameScope.DEFAULT, and
 * equality and hashing cover both fields.
 */
package unnamed;

public final class ScopedName {
    public final String name;
    public final NameScope scope;

    public ScopedName(String name) {
        NameScope defaultScope = NameScope.DEFAULT;
        this.scope = defaultScope;
        this.name = name;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ScopedName) {
            ScopedName scopedName = (ScopedName) obj;
            if (this.scope.equals(scopedName.scope) && this.name.equals(scopedName.name)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int scopeHash = this.scope.hashCode();
        // XORs the two hashes, which matches equals; a null name makes both this method and equals
        // throw NullPointerException.
        return this.name.hashCode() ^ scopeHash;
    }
}
