// Stand-in for androidx.activity.result.ActivityResultLauncher (AndroidX activity), written from this app's calls.
package androidx.activity.result;

/** Starts the activity of a contract; its result goes to the callback given when registering. */
public abstract class ActivityResultLauncher<I> {
    public abstract void launch(I input);

    public abstract void unregister();
}
