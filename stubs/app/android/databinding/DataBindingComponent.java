// Stand-in for the Android data-binding runtime (android.databinding), written from this
// project's callers; only the members the code calls.
package android.databinding;

/**
 * Type only: the project uses no instance binding adapters, so no component has getters.
 */
public interface DataBindingComponent {
}
