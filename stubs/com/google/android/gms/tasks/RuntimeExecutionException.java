// Plain stand-in for com.google.android.gms.tasks.RuntimeExecutionException (Google Play services tasks, a service that is not rebuilt).
package com.google.android.gms.tasks;

/** Thrown by Task.getResult() when the task failed; its cause is the failure. */
public class RuntimeExecutionException extends RuntimeException {
    public RuntimeExecutionException(Throwable cause) { super(cause); }
}
