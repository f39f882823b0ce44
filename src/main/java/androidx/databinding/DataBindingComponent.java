package androidx.databinding;

/**
 * The per-app interface that the data binding compiler generates. The app declares no
 * BindingAdapter instance methods, so it has no members.
 */
public interface DataBindingComponent {
}
