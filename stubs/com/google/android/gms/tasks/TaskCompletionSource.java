// Plain stand-in for com.google.android.gms.tasks.TaskCompletionSource (Google Play services tasks, a service that is not rebuilt).
package com.google.android.gms.tasks;

/** Completes the task it hands out. */
public class TaskCompletionSource<TResult> {
    private final Task<TResult> task = new Task<>();

    public Task<TResult> getTask() { return task; }

    public void setResult(TResult result) { task.finish(result, null); }

    public void setException(Exception e) { task.finish(null, e); }
}
