package androidx.databinding;

/**
 * The binding component the generated bindings take. The layouts use no instance binding adapters,
 * so it declares no getters.
 */
public interface DataBindingComponent {
}
