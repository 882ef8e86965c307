/*
 * Immutable four-sided inset value with per-side max and min, conversion to and from
 * android.graphics.Insets, and value equality. The static factories go through of, which hands
 * back the shared EMPTY when all sides are zero.
 */
package unnamed;

import android.graphics.Insets;

public final class InsetsValue {

    public static final InsetsValue EMPTY;

    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    static {
        EMPTY = new InsetsValue(0, 0, 0, 0);
    }

    public InsetsValue(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /**
     * Takes the larger value on each side; for example, (10,0,5,0) and (4,8,5,2) give (10,8,5,2),
     * and minOf of the same pair gives (4,0,5,0).
     */
    public static InsetsValue maxOf(InsetsValue first, InsetsValue second) {
        return of(
                Math.max(first.left, second.left),
                Math.max(first.top, second.top),
                Math.max(first.right, second.right),
                Math.max(first.bottom, second.bottom)
        );
    }

    public static InsetsValue minOf(InsetsValue first, InsetsValue second) {
        return of(
                Math.min(first.left, second.left),
                Math.min(first.top, second.top),
                Math.min(first.right, second.right),
                Math.min(first.bottom, second.bottom)
        );
    }

    /**
     * All-zero input returns EMPTY instead of allocating; the public constructor skips this
     * sharing, which equals tolerates because it compares fields.
     */
    public static InsetsValue of(int left, int top, int right, int bottom) {
        if (left == 0 && top == 0 && right == 0 && bottom == 0) {
            return EMPTY;
        }
        return new InsetsValue(left, top, right, bottom);
    }

    public static InsetsValue fromInsets(Insets insets) {
        return of(insets.left, insets.top, insets.right, insets.bottom);
    }

    public final Insets toInsets() {
        int r = this.right;
        int b = this.bottom;
        return InsetsFactory.create(this.left, this.top, r, b);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || InsetsValue.class != obj.getClass()) {
            return false;
        }
        InsetsValue other = (InsetsValue) obj;
        return this.bottom == other.bottom
                && this.left == other.left
                && this.right == other.right
                && this.top == other.top;
    }

    @Override
    public final int hashCode() {
        // Base-31 polynomial over left, top, right and bottom; for (1,2,3,4) it gives
        // ((1*31+2)*31+3)*31+4 = 31810, consistent with equals since both use all four fields.
        return ((((this.left * 31) + this.top) * 31 + this.right) * 31) + this.bottom;
    }

    @Override
    public final String toString() {
        // The text starts with Insets{left= and lists the sides in left, top, right, bottom order.
        StringBuilder sb = new StringBuilder("Insets{left=");
        sb.append(this.left);
        sb.append(", top=");
        sb.append(this.top);
        sb.append(", right=");
        sb.append(this.right);
        sb.append(", bottom=");
        return BuilderHelper.finish(sb, this.bottom, '}');
    }
}
