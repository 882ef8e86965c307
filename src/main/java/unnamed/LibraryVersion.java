/*
 * Version value whose identity, ordering and hash all come from a single fixed integer code, while
 * its text form is a fixed string.
 */
package unnamed;

public final class LibraryVersion implements Comparable<LibraryVersion> {
    public static final LibraryVersion CURRENT = new LibraryVersion();
    public final int code;

    @Override
    public final int compareTo(LibraryVersion libraryVersion) {
        LibraryVersion other = libraryVersion;
        other.getClass();
        // Ordering is the difference of the two codes; a null argument throws NullPointerException
        // from getClass.
        return this.code - other.code;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        LibraryVersion libraryVersion = obj instanceof LibraryVersion ? (LibraryVersion) obj : null;
        if (libraryVersion == null) {
            return false;
        }
        return this.code == libraryVersion.code;
    }

    @Override
    public final int hashCode() {
        return this.code;
    }

    @Override
    public final String toString() {
        // The text is constant and is not derived from code.
        return "2.3.0";
    }

    public LibraryVersion() {
        this.code = 131840;
    }
}
