/*
 * One unchanging answer, placed in an AnswerRequest's list with its question id, the answer text
 * and the question's group number.
 */
package com.taltelin.mobile.pharmacy.domain.authentication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An answer to one security question: the question's id and group, and the answer typed.
 */
public class SecurityQuestionAnswer {

    @Expose
    @SerializedName("id")
    private final String id;

    @Expose
    @SerializedName("answer")
    private final String answer;

    /**
     * Boxed, so a null group number is left out of the JSON under Gson's default settings instead
     * of being sent as 0.
     */
    @Expose
    @SerializedName("groupNumber")
    private final Integer groupNumber;

    public SecurityQuestionAnswer(String id, String answer, Integer groupNumber) {
        this.id = id;
        this.answer = answer;
        this.groupNumber = groupNumber;
    }

    public String getId() {
        return id;
    }

    public String getAnswer() {
        return answer;
    }

    public Integer getGroupNumber() {
        return groupNumber;
    }
}
