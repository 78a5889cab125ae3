// Part of the stand-in for AndroidX activity: the request codes of registered activity-result launchers.
package androidx.activity;

import android.content.Intent;
import android.util.SparseArray;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;

/** Gives each registered contract a request code, starts it through [starter], and routes its result back. */
public final class ResultRegistry {
    /** How a launcher starts its Intent (the activity's or the fragment's startActivityForResult). */
    public interface Starter {
        void start(Intent intent, int requestCode);

        android.content.Context context();
    }

    private static final int FIRST_CODE = 0xF000;
    private final SparseArray<Entry<?>> entries = new SparseArray<>();
    private int next = FIRST_CODE;

    private static final class Entry<O> {
        final ActivityResultContract<?, O> contract;
        final ActivityResultCallback<O> callback;

        Entry(ActivityResultContract<?, O> contract, ActivityResultCallback<O> callback) {
            this.contract = contract;
            this.callback = callback;
        }

        void deliver(int resultCode, Intent data) {
            callback.onActivityResult(contract.parseResult(resultCode, data));
        }
    }

    public <I, O> ActivityResultLauncher<I> register(final ActivityResultContract<I, O> contract,
            ActivityResultCallback<O> callback, final Starter starter) {
        final int code = next++;
        entries.put(code, new Entry<>(contract, callback));
        return new ActivityResultLauncher<I>() {
            @Override
            public void launch(I input) {
                starter.start(contract.createIntent(starter.context(), input), code);
            }

            @Override
            public void unregister() {
                entries.remove(code);
            }
        };
    }

    /** Delivers a result to the launcher of [requestCode]; false when no launcher has that code. */
    public boolean dispatchResult(int requestCode, int resultCode, Intent data) {
        Entry<?> entry = entries.get(requestCode);
        if (entry == null) return false;
        entry.deliver(resultCode, data);
        return true;
    }
}
