// Stand-in for androidx.lifecycle.HasDefaultViewModelProviderFactory (AndroidX lifecycle-viewmodel), written from this app's calls.
package androidx.lifecycle;

public interface HasDefaultViewModelProviderFactory {
    ViewModelProvider.Factory getDefaultViewModelProviderFactory();
}
