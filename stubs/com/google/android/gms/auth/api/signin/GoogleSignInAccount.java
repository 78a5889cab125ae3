// Plain stand-in for com.google.android.gms.auth.api.signin.GoogleSignInAccount (Google sign-in, a service that is not rebuilt).
package com.google.android.gms.auth.api.signin;

import android.os.Parcel;
import android.os.Parcelable;

/** A signed-in Google account: its email and, when one was asked for, its ID token. */
public final class GoogleSignInAccount implements Parcelable {
    private final String email;
    private final String idToken;

    /** Made only by a test's own call: the stand-in never signs anyone in by itself. */
    public GoogleSignInAccount(String email, String idToken) {
        this.email = email;
        this.idToken = idToken;
    }

    public String getEmail() { return email; }

    public String getIdToken() { return idToken; }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(email);
        dest.writeString(idToken);
    }

    public static final Creator<GoogleSignInAccount> CREATOR = new Creator<GoogleSignInAccount>() {
        @Override
        public GoogleSignInAccount createFromParcel(Parcel in) { return new GoogleSignInAccount(in.readString(), in.readString()); }

        @Override
        public GoogleSignInAccount[] newArray(int size) { return new GoogleSignInAccount[size]; }
    };
}
