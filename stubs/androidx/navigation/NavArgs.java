// Stand-in for androidx.navigation.NavArgs (AndroidX navigation), written from this app's calls.
package androidx.navigation;

/** Marks the generated "…Args" classes, which are read from a Bundle by their static fromBundle. */
public interface NavArgs {
}
