// Stand-in for androidx.navigation.NavDirections (AndroidX navigation), written from this app's calls.
package androidx.navigation;

import android.os.Bundle;

/** An action to navigate by: its id and the arguments it carries. */
public interface NavDirections {
    int getActionId();

    Bundle getArguments();
}
