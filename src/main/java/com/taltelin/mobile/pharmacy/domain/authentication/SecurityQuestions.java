/*
 * Wraps a list of SecurityQuestion objects, offers a case-insensitive lookup by id, and parcels
 * the list as a typed list that is rebuilt through SecurityQuestion.CREATOR.
 */
package com.taltelin.mobile.pharmacy.domain.authentication;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SecurityQuestions implements Parcelable {
	private List<SecurityQuestion> securityQuestions;


	public SecurityQuestions(List<SecurityQuestion> questions) {
		this.securityQuestions = questions;
	}


	public List<SecurityQuestion> getSecurityQuestions() {
		return this.securityQuestions;
	}


	/**
	 * Compares lowercased ids, so "Q1" matches "q1", and returns the first match in list order, or
	 * null when nothing matches; id and every question id must be non-null.
	 */
	public SecurityQuestion findQuestionById(String id) {
		for (SecurityQuestion question : securityQuestions) {
			if (question.getId().toLowerCase().equals(id.toLowerCase())) {
				return question;
			}
		}
		return null;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Read back by createTypedArrayList in the Parcel constructor below.
		dest.writeTypedList(this.securityQuestions);
	}

	protected SecurityQuestions(Parcel in) {
		this.securityQuestions = in.createTypedArrayList(SecurityQuestion.CREATOR);
	}

	public static final Parcelable.Creator<SecurityQuestions> CREATOR = new Parcelable.Creator<SecurityQuestions>() {
		@Override
		public SecurityQuestions createFromParcel(Parcel source) {
			return new SecurityQuestions(source);
		}

		@Override
		public SecurityQuestions[] newArray(int size) {
			return new SecurityQuestions[size];
		}
	};
}
