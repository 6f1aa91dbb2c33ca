package androidx.databinding;

/**
 * The binding component type that the data-binding build writes for an app; this app's layouts use
 * no instance binding adapters, so it declares none.
 */
public interface DataBindingComponent {
}
