// Stand-in for androidx.work.ExistingPeriodicWorkPolicy (AndroidX work), written from this app's calls.
package androidx.work;

public enum ExistingPeriodicWorkPolicy {
    REPLACE, KEEP
}
