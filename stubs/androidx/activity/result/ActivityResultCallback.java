// Stand-in for androidx.activity.result.ActivityResultCallback (AndroidX activity), written from this app's calls.
package androidx.activity.result;

public interface ActivityResultCallback<O> {
    void onActivityResult(O result);
}
