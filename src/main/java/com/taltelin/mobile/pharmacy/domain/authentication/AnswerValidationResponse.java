/*
 * Holds a validity flag, an account-locked flag and a MachineToken, filled by Gson from JSON for
 * fields marked @Expose. writeToParcel writes the two flags as bytes and then the token, and the
 * Parcel constructor reads them back in that same order.
 */
package com.taltelin.mobile.pharmacy.domain.authentication;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AnswerValidationResponse implements Parcelable {
	@Expose
	private boolean accountIsLocked;
	/**
	 * The JSON key "isValid" is named explicitly here, while accountIsLocked and machineToken are
	 * keyed by their field names.
	 */
	@Expose
	@SerializedName("isValid")
	private boolean isValid;
	@Expose
	private MachineToken machineToken;

	public boolean isAccountIsLocked() {
		return accountIsLocked;
	}


	public void setAccountIsLocked(boolean accountIsLocked) {
		this.accountIsLocked = accountIsLocked;
	}


	public boolean isValid() {
		return isValid;
	}


	public void setValid(boolean valid) {
		isValid = valid;
	}

	public MachineToken getMachineToken() {
		return machineToken;
	}

	public void setMachineToken(MachineToken machineToken) {
		this.machineToken = machineToken;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeByte(this.accountIsLocked ? (byte) 1 : (byte) 0);
		dest.writeByte(this.isValid ? (byte) 1 : (byte) 0);
		dest.writeParcelable(this.machineToken, flags);
	}

	public AnswerValidationResponse() {
	}

	protected AnswerValidationResponse(Parcel in) {
		// Any nonzero byte reads as true; the order mirrors writeToParcel.
		this.accountIsLocked = in.readByte() != 0;
		this.isValid = in.readByte() != 0;
		this.machineToken = in.readParcelable(MachineToken.class.getClassLoader());
	}

	public static final Parcelable.Creator<AnswerValidationResponse> CREATOR = new Parcelable.Creator<AnswerValidationResponse>() {
		@Override
		public AnswerValidationResponse createFromParcel(Parcel source) {
			return new AnswerValidationResponse(source);
		}

		@Override
		public AnswerValidationResponse[] newArray(int size) {
			return new AnswerValidationResponse[size];
		}
	};
}
