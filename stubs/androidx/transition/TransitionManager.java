// Stand-in for androidx.transition.TransitionManager (AndroidX transition), written from this app's calls.
package androidx.transition;

import android.view.ViewGroup;

/** Animates the next layout change under a scene root, through the framework's transition manager. */
public class TransitionManager {
    public static void beginDelayedTransition(ViewGroup sceneRoot) {
        android.transition.TransitionManager.beginDelayedTransition(sceneRoot);
    }

    public static void endTransitions(ViewGroup sceneRoot) {
        android.transition.TransitionManager.endTransitions(sceneRoot);
    }
}
