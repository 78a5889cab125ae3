// Stand-in for androidx.lifecycle.ViewModelStoreOwner (AndroidX lifecycle-viewmodel), written from this app's calls.
package androidx.lifecycle;

public interface ViewModelStoreOwner {
    ViewModelStore getViewModelStore();
}
