// Plain stand-in for com.google.android.gms.auth.api.signin.GoogleSignInClient (Google sign-in, a service that is not rebuilt).
package com.google.android.gms.auth.api.signin;

import android.content.Intent;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** Starts the account picker and signs out. */
public class GoogleSignInClient {
    /** The action of the picker screen the sign-in intent asks for. */
    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";

    private final GoogleSignInOptions options;

    GoogleSignInClient(GoogleSignInOptions options) { this.options = options; }

    /** The picker's answer carries the chosen account under {@link GoogleSignIn#EXTRA_SIGN_IN_ACCOUNT}. */
    public Intent getSignInIntent() {
        return new Intent(ACTION_SIGN_IN).putExtra("serverClientId", options.getServerClientId());
    }

    public Task<Void> signOut() { return Tasks.forResult(null); }
}
