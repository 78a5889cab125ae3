// Stand-in for androidx.work.ExistingWorkPolicy (AndroidX work), written from this app's calls.
package androidx.work;

public enum ExistingWorkPolicy {
    REPLACE, KEEP, APPEND, APPEND_OR_REPLACE
}
