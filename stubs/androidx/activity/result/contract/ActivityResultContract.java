// Stand-in for androidx.activity.result.contract.ActivityResultContract (AndroidX activity), written from this app's calls.
package androidx.activity.result.contract;

import android.content.Context;
import android.content.Intent;

/** How an input becomes the Intent to start, and how the result comes back as an output. */
public abstract class ActivityResultContract<I, O> {
    public abstract Intent createIntent(Context context, I input);

    public abstract O parseResult(int resultCode, Intent intent);
}
