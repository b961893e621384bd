package androidx.databinding;

/**
 * The component passed to every binding; the layouts use no binding adapters, so it has no
 * members.
 */
public interface DataBindingComponent {
}
