// Plain stand-in for com.google.android.gms.tasks.Tasks (Google Play services tasks, a service that is not rebuilt).
package com.google.android.gms.tasks;

/** Tasks that are already complete. */
public final class Tasks {
    private Tasks() {}

    public static <T> Task<T> forResult(T result) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        source.setResult(result);
        return source.getTask();
    }

    public static <T> Task<T> forException(Exception e) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        source.setException(e);
        return source.getTask();
    }
}
