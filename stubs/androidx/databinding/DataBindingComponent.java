// Stands in for the interface that the data-binding compiler generates into each app (the build runs
// no such compiler). The app has no binding adapters that need an instance, so it declares none.
package androidx.databinding;

public interface DataBindingComponent {
}
