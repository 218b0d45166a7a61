package androidx.databinding;

/**
 * The component interface that the data-binding compiler generates. Every binding adapter of the
 * app is static, so it declares no getters.
 */
public interface DataBindingComponent {
}
