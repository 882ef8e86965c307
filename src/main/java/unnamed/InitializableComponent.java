/*
 * Base for components whose onInitialize runs once. Construction increments AppContext.R, and a
 * completed initialize increments AppContext.T.
 */
package unnamed;

public abstract class InitializableComponent extends gf7 {
    public boolean initialized;

    public InitializableComponent(AppContext appContext) {
        super(appContext);
        ((AppContext)this.s).R++;
    }

    public final void checkInitialized() {
        if (this.initialized) return;
        Assertions.r("Not initialized");
    }

    public final void initialize() {
        if (!this.initialized) {
            // A true result from onInitialize leaves both the initialized flag and T unchanged.
            if (!this.onInitialize()) {
                ((AppContext)this.s).T.incrementAndGet();
                this.initialized = true;
            }
            return;
        }
        Assertions.r("Can't initialize twice");
    }

    public abstract boolean onInitialize();
}
