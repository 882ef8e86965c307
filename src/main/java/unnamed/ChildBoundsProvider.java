/*
 * Gives child views by index, each child's start and end, and the container's bounds.
 */
package unnamed;

import android.view.View;

public interface ChildBoundsProvider {
    int getChildStart(View view);

    int getStartBound();

    int getEndBound();

    View getChildAt(int index);

    int getChildEnd(View view);
}
