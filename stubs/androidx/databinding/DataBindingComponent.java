// Stand-in for androidx.databinding.DataBindingComponent (AndroidX data binding), written from this app's calls.
package androidx.databinding;

/** Gives bindings the instances of adapter classes; the app's adapters are all static, so it has no members. */
public interface DataBindingComponent {
}
