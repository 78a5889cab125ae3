// Stand-in for androidx.appcompat.app.AppCompatDialogFragment (AndroidX appcompat), named by dagger-android-support's DaggerAppCompatDialogFragment.
package androidx.appcompat.app;

import androidx.fragment.app.DialogFragment;

public class AppCompatDialogFragment extends DialogFragment {
    public AppCompatDialogFragment() {
        super();
    }
}
