// Stand-in for androidx.work.NetworkType (AndroidX work), written from this app's calls.
package androidx.work;

public enum NetworkType {
    NOT_REQUIRED, CONNECTED, UNMETERED, NOT_ROAMING, METERED
}
