/*
 * Wraps a Firebase ComponentRegistrar as an InstanceProvider; get returns that same registrar each
 * time, and the integer variant stored beside it does not change the result.
 */
package unnamed;

import com.google.firebase.components.ComponentRegistrar;

public final class RegistrarProvider implements InstanceProvider {
    public final int variant;
    public final ComponentRegistrar registrar;

    public RegistrarProvider(ComponentRegistrar componentRegistrar, int i) {
        this.variant = i;
        this.registrar = componentRegistrar;
    }

    @Override
    public final Object get() {
        int i = this.variant;
        return this.registrar;
    }
}
