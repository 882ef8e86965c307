/*
 * Sort direction enum whose constants carry proto numbers; UNRECOGNIZED is numbered -1.
 */
package unnamed;

public enum SortOrder implements ProtoEnum {
    ORDER_UNSPECIFIED(0),
    ASCENDING(1),
    DESCENDING(2),
    UNRECOGNIZED(-1);

    public final int number;

    SortOrder(int i) {
        this.number = i;
    }

    @Override
    public final int getNumber() {
        // UNRECOGNIZED never yields its -1 here: it goes to Assertions.fail, and 0 is returned if
        // that call comes back.
        if (this != UNRECOGNIZED) {
            return this.number;
        }
        Assertions.fail("Can't get the number of an unknown enum value.");
        return 0;
    }
}
