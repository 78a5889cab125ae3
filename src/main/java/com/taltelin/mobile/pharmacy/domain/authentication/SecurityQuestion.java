/*
 * Represents one security question with an id, its text, an optional group number and a
 * hasBeenAsked flag, and chooses which question to present from a SecurityQuestions set.
 * determineWhichQuestionToAsk narrows the set to questions whose flag is false and draws one at
 * random through GeneralUtil.generateRandomInteger. When every question has already been asked, it
 * draws from the whole set instead. The class is mapped by Gson and is Parcelable, writing id,
 * question, groupNumber and the flag in that order.
 */
package com.taltelin.mobile.pharmacy.domain.authentication;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.taltelin.mobile.util.app.GeneralUtil;

import java.util.ArrayList;
import java.util.List;

public class SecurityQuestion implements Parcelable{
	@Expose
	@SerializedName("id")
	private String id;
	@Expose
	@SerializedName("question")
	private String question;
	@Expose
	@SerializedName("groupNumber")
	private Integer groupNumber;
	@Expose
	@SerializedName("hasBeenAsked")
	private boolean hasBeenAsked = false;


	public SecurityQuestion(String id, String question, Integer groupNumber, boolean hasBeenAsked) {
		this.id = id;
		this.question = question;
		this.groupNumber = groupNumber;
		this.hasBeenAsked = hasBeenAsked;
	}


	/**
	 * Example: with three questions where only the second has been asked, the filtered list holds
	 * the first and third, and one of those two is returned; with all three asked, the random pick
	 * spans all three.
	 */
	public static SecurityQuestion determineWhichQuestionToAsk(SecurityQuestions obj) {
		List<SecurityQuestion> askedQuestions = createListOfAskedQuestions(obj);

		if (askedQuestions.isEmpty()) {
			return getQuestionByRandomIndex(obj.getSecurityQuestions());
		} else {
			return getQuestionByRandomIndex(askedQuestions);
		}
	}


	/**
	 * Creates a list of questions that have not been asked yet.
	 *
	 * @param questions SecurityQuestions object.
	 */
	private static List<SecurityQuestion> createListOfAskedQuestions(SecurityQuestions questions) {
		// Keeps the source order, so indexes into this list follow getSecurityQuestions.
		List<SecurityQuestion> questionsAsked = new ArrayList<SecurityQuestion>();
		for (SecurityQuestion question : questions.getSecurityQuestions()) {
			if (!question.isHasBeenAsked()) {
				questionsAsked.add(question);
			}
		}
		return questionsAsked;
	}


	/**
	 * Generates a random index from 0 to question list size -1
	 *
	 * @param questions
	 *            Collection of questions
	 * @return SecurityQuestion
	 */
	private static SecurityQuestion getQuestionByRandomIndex(List<SecurityQuestion> questions) {
		int min = 0;
		// max is the last valid index: a list of two gives max 1, and the drawn index is passed
		// straight to get.
		int max = questions.size() - 1;

		int index = GeneralUtil.generateRandomInteger(min, max);
		return questions.get(index);
	}


	public String getId() {
		return id;
	}


	public void setId(String id) {
		this.id = id;
	}


	public String getQuestion() {
		return question;
	}


	public void setQuestion(String question) {
		this.question = question;
	}


	public Integer getGroupNumber() {
		return groupNumber;
	}


	public void setGroupNumber(Integer groupNumber) {
		this.groupNumber = groupNumber;
	}


	public boolean isHasBeenAsked() {
		return hasBeenAsked;
	}


	public void setHasBeenAsked(boolean hasBeenAsked) {
		this.hasBeenAsked = hasBeenAsked;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.id);
		dest.writeString(this.question);
		// writeValue is used instead of writeInt because groupNumber is a boxed Integer that may
		// be null; readValue restores it, null included.
		dest.writeValue(this.groupNumber);
		dest.writeByte(this.hasBeenAsked ? (byte) 1 : (byte) 0);
	}

	protected SecurityQuestion(Parcel in) {
		this.id = in.readString();
		this.question = in.readString();
		this.groupNumber = (Integer) in.readValue(Integer.class.getClassLoader());
		this.hasBeenAsked = in.readByte() != 0;
	}

	public static final Parcelable.Creator<SecurityQuestion> CREATOR = new Parcelable.Creator<SecurityQuestion>() {
		@Override
		public SecurityQuestion createFromParcel(Parcel source) {
			return new SecurityQuestion(source);
		}

		@Override
		public SecurityQuestion[] newArray(int size) {
			return new SecurityQuestion[size];
		}
	};
}
