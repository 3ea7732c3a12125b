package androidx.databinding;

/**
 * Every binding adapter of this app is static, so the component has nothing to provide.
 */
public interface DataBindingComponent {
}
