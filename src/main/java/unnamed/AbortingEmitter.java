/*
 * Collector step that stores each emitted value in the shared target and then stops collection by
 * throwing c, which carries this emitter.
 */
package unnamed;

public final class AbortingEmitter
implements ConfigRegistrationCollector {
    public final int index;
    public final IntRefA target;

    public AbortingEmitter(int index, IntRefA target) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final Object emit(Object value, a20 continuation) {
        switch (this.index) {
            case 0:
                this.target.r = value;
                throw new c(this);
            default:
                this.target.r = value;
                throw new c(this);
        }
    }
}
