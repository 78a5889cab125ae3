/*
 * Holds the security question answers that Gson writes as a list under "request".
 */
package com.taltelin.mobile.pharmacy.domain.authentication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The answers given to security questions.
 */
public class AnswerRequest {

    @Expose
    @SerializedName("request")
    private final List<SecurityQuestionAnswer> request = new ArrayList<>();

    /**
     * Returns the held list itself, not a copy, so callers add answers to it directly. It starts
     * empty.
     */
    public List<SecurityQuestionAnswer> getRequest() {
        return request;
    }
}
