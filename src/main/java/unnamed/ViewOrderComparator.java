/*
 * Orders child views by their OrderLayoutParams: unpinned views come before pinned ones, and views
 * with the same pinned flag sort by ascending order value.
 */
package unnamed;

import android.view.View;

import java.util.Comparator;

public final class ViewOrderComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        View view = (View) obj;
        View view2 = (View) obj2;
        OrderLayoutParams orderLayoutParams = (OrderLayoutParams) view.getLayoutParams();
        OrderLayoutParams orderLayoutParams2 = (OrderLayoutParams) view2.getLayoutParams();
        boolean pinned = orderLayoutParams.pinned;
        boolean otherPinned = orderLayoutParams2.pinned;
        // For example, orders 2 and 5 give -3, and an unpinned view compared with a pinned one
        // always gives -1.
        return pinned != otherPinned ? pinned ? 1 : -1 : orderLayoutParams.order - orderLayoutParams2.order;
    }
}
