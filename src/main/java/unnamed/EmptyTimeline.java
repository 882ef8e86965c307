/*
 * A timeline with no windows or periods. Both counts are zero, every lookup by index throws
 * IndexOutOfBoundsException, and a period lookup by uid always reports not found.
 */
package unnamed;

public final class EmptyTimeline extends Timeline2 {
    @Override
    public final int getWindowCount() {
        return 0;
    }

    @Override
    public final WindowInfo getWindow(int i, WindowInfo windowInfo, long j) {
        throw new IndexOutOfBoundsException();
    }

    @Override
    public final int getPeriodCount() {
        return 0;
    }

    @Override
    public final Period getPeriod(int i, Period period, boolean z) {
        throw new IndexOutOfBoundsException();
    }

    @Override
    public final int getIndexOfPeriod(Object obj) {
        // -1 is the not-found result, which is the only possible result because no period exists.
        return -1;
    }

    @Override
    public final Object getUidOfPeriod(int i) {
        throw new IndexOutOfBoundsException();
    }
}
