// Plain stand-in for com.google.android.gms.auth.api.signin.GoogleSignInOptions (Google sign-in, a service that is not rebuilt), written from this app's calls.
package com.google.android.gms.auth.api.signin;

/** What a sign-in asks for: an ID token for a server client id, the profile, the email. */
public final class GoogleSignInOptions {
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions(null, false, false);

    private final String serverClientId;
    private final boolean profile;
    private final boolean email;

    private GoogleSignInOptions(String serverClientId, boolean profile, boolean email) {
        this.serverClientId = serverClientId;
        this.profile = profile;
        this.email = email;
    }

    public String getServerClientId() { return serverClientId; }

    public boolean isProfileRequested() { return profile; }

    public boolean isEmailRequested() { return email; }

    public static final class Builder {
        private String serverClientId;
        private boolean profile;
        private boolean email;

        public Builder(GoogleSignInOptions base) {
            serverClientId = base.serverClientId;
            profile = base.profile;
            email = base.email;
        }

        public Builder requestIdToken(String serverClientId) { this.serverClientId = serverClientId; return this; }

        public Builder requestProfile() { profile = true; return this; }

        public Builder requestEmail() { email = true; return this; }

        public GoogleSignInOptions build() { return new GoogleSignInOptions(serverClientId, profile, email); }
    }
}
