/*
 * Holds the flags, message and session token of an authentication response, deserialized by Gson
 * through the @SerializedName keys and passed between Android components as a Parcelable. Each
 * field has a getter and a setter, and the seven-argument constructor sets all of them at once.
 * writeToParcel and the Parcel constructor must keep the same order: three flags, two strings,
 * then two more flags.
 */
package com.taltelin.mobile.pharmacy.domain.authentication;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AuthenticationResponse implements Parcelable {
	@Expose @SerializedName("invalid")
	private boolean invalid; // TODO rename response member
	@Expose @SerializedName("locked") // TODO is this variable still used anywhere?
	private boolean locked;
	/**
	 * The JSON key "isLinked" fills the field linked, which the getter isLinked() returns.
	 */
	@Expose @SerializedName("isLinked")
	private boolean linked;
	@Expose @SerializedName("message")
	private String message;
	/**
	 * The JSON key is "sessionId" while the field and its accessors use sessionToken; changing the
	 * annotation string changes which key fills it.
	 */
	@Expose @SerializedName("sessionId")
	private String sessionToken;
	/**
	 * Separate from locked above: each reads its own JSON key, so one can be true while the other
	 * is false.
	 */
	@Expose
	@SerializedName("accountLocked")
	private boolean accountLocked;
	@Expose @SerializedName("accountTemporarilyUnlocked")
	private boolean accountTemporarilyUnlocked;


	/**
	 * The parameter isLinked fills linked and isAccountTemporarilyUnlocked fills
	 * accountTemporarilyUnlocked.
	 */
	public AuthenticationResponse(boolean invalid, boolean locked, boolean isLinked,
								  String message, String sessionToken, boolean accountLocked,
								  boolean isAccountTemporarilyUnlocked) {
		this.invalid = invalid;
		this.locked = locked;
		this.linked = isLinked;
		this.message = message;
		this.sessionToken = sessionToken;
		this.accountLocked = accountLocked;
		this.accountTemporarilyUnlocked = isAccountTemporarilyUnlocked;
	}


	public boolean isInvalid() {
		return invalid;
	}


	public boolean isLocked() {
		return locked;
	}


	public String getSessionToken() {
		return sessionToken;
	}


	public void setSessionToken(String sessionToken) {
		this.sessionToken = sessionToken;
	}


	public void setInvalid(boolean invalid) {
		this.invalid = invalid;
	}


	public void setLocked(boolean locked) {
		this.locked = locked;
	}


	public String getMessage() {
		return message;
	}


	public void setMessage(String message) {
		this.message = message;
	}


	public boolean isLinked() {
		return linked;
	}


	public void setLinked(boolean linked) {
		this.linked = linked;
	}


	public boolean isAccountLocked() {
		return accountLocked;
	}


	public void setAccountLocked(boolean accountLocked) {
		this.accountLocked = accountLocked;
	}


	public boolean isAccountTemporarilyUnlocked() {
		return accountTemporarilyUnlocked;
	}


	public void setAccountTemporarilyUnlocked(boolean account_temporarily_unlocked) {
		this.accountTemporarilyUnlocked = account_temporarily_unlocked;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Booleans go out as single bytes, 1 for true and 0 for false, and the Parcel constructor
		// turns them back with != 0.
		dest.writeByte(this.invalid ? (byte) 1 : (byte) 0);
		dest.writeByte(this.locked ? (byte) 1 : (byte) 0);
		dest.writeByte(this.linked ? (byte) 1 : (byte) 0);
		dest.writeString(this.message);
		dest.writeString(this.sessionToken);
		dest.writeByte(this.accountLocked ? (byte) 1 : (byte) 0);
		dest.writeByte(this.accountTemporarilyUnlocked ? (byte) 1 : (byte) 0);
	}

	protected AuthenticationResponse(Parcel in) {
		this.invalid = in.readByte() != 0;
		this.locked = in.readByte() != 0;
		this.linked = in.readByte() != 0;
		// message and sessionToken may be null; readString returns null where writeString wrote a
		// null.
		this.message = in.readString();
		this.sessionToken = in.readString();
		this.accountLocked = in.readByte() != 0;
		this.accountTemporarilyUnlocked = in.readByte() != 0;
	}

	public static final Parcelable.Creator<AuthenticationResponse> CREATOR = new Parcelable.Creator<AuthenticationResponse>() {
		@Override
		public AuthenticationResponse createFromParcel(Parcel source) {
			return new AuthenticationResponse(source);
		}

		@Override
		public AuthenticationResponse[] newArray(int size) {
			return new AuthenticationResponse[size];
		}
	};
}
