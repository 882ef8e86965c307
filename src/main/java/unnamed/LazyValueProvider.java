/*
 * Supplies the scheduler held by a ValueHolder, reading it at each getValue call and casting it to
 * TaskScheduler.
 */
package unnamed;

public final class LazyValueProvider implements Supplier2 {

    public final ValueHolder holder;

    public LazyValueProvider(ValueHolder holder) {
        this.holder = holder;
    }

    @Override
    public final Object getValue() {
        return (TaskScheduler) this.holder.scheduler;
    }
}
