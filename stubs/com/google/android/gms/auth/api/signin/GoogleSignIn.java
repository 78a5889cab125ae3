// Plain stand-in for com.google.android.gms.auth.api.signin.GoogleSignIn (Google sign-in, a service that is not rebuilt): it answers not signed in unless a test's own result intent carries an account.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** Entry point to Google sign-in. */
public final class GoogleSignIn {
    /** Extra of the picker's result intent holding the chosen {@link GoogleSignInAccount}. */
    public static final String EXTRA_SIGN_IN_ACCOUNT = "googleSignInAccount";

    private GoogleSignIn() {}

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(options);
    }

    /** The account the picker answered with; with none, the task fails with SIGN_IN_REQUIRED. */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        GoogleSignInAccount account = data == null ? null : data.getParcelableExtra(EXTRA_SIGN_IN_ACCOUNT);
        if (account == null) {
            return Tasks.forException(new ApiException(new Status(CommonStatusCodes.SIGN_IN_REQUIRED, "Not signed in")));
        }
        return Tasks.forResult(account);
    }
}
