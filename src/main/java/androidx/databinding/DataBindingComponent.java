package androidx.databinding;

/**
 * The binding-component type the data-binding compiler would generate. The app's only binding
 * adapter (VisibilityBindings.setDebugVisibility) is static, so the component has no getters.
 */
public interface DataBindingComponent {
}
