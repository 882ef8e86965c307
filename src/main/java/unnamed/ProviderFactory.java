/*
 * Supplier that builds one of three wrapper objects, chosen by kind, each pairing the module's
 * shared dependency with a value from the provider. The two-argument constructor fixes kind 2 and
 * takes a context provider; the other constructor takes kind explicitly.
 */
package unnamed;

import android.content.Context;

import java.util.HashSet;

public final class ProviderFactory implements Supplier2 {
    public final int kind;
    public final InstanceProvider provider;
    public final DependencyModule module;

    public ProviderFactory(final ContextProvider provider, final DependencyModule module) {
        this.kind = 2;
        this.provider = provider;
        this.module = module;
    }

    public ProviderFactory(final DependencyModule module, final InstanceProvider provider, final int kind) {
        this.kind = kind;
        this.module = module;
        this.provider = provider;
    }

    @Override
    public final Object create() {
        switch (this.kind) {
            // Any kind other than 0 or 1, including 2, builds a ContextComponent from the provided
            // Context, a new empty HashSet and the shared dependency.
            default: {
                final Context context = (Context)this.provider.create();
                final SharedDependency dependency = this.module.sharedDependency();
                return new ContextComponent(context, new HashSet(), dependency);
            }
            case 1: {
                final SharedDependency dependency = this.module.sharedDependency();
                // The provider must yield a ReportingComponent for kind 1; any other type makes
                // this cast throw ClassCastException.
                final ReportingComponent component = (ReportingComponent)this.provider.create();
                return new ReportingComponentWrapper(dependency, component);
            }
            case 0: {
                final SharedDependency dependency = this.module.sharedDependency();
                // Kind 0 requires provider to be a SourceComponentProvider and calls its typed
                // create.
                final SourceComponent component = ((SourceComponentProvider)this.provider).create();
                return new SourceComponentWrapper(dependency, component);
            }
        }
    }
}
