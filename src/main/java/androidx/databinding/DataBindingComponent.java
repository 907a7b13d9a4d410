package androidx.databinding;

/**
 * The binding component type the runtime and the binding classes take. No layout uses binding
 * adapters that need an instance, so it declares nothing.
 */
public interface DataBindingComponent {
}
