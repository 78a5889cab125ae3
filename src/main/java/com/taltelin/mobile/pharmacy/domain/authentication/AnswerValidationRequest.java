/*
 * The body sent to have security answers checked. It nests an AnswerRequest under
 * "answerValidationRequest" next to the trustedDevice flag, and Gson writes both through @Expose.
 */
package com.taltelin.mobile.pharmacy.domain.authentication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Asks the pharmacy to check security question answers, and whether to trust the device.
 */
public class AnswerValidationRequest {

    @Expose
    @SerializedName("answerValidationRequest")
    private AnswerRequest answerValidationRequest;

    /**
     * Defaults to false, so the device is not asked to be trusted unless setTrustedDevice(true) is
     * called.
     */
    @Expose
    @SerializedName("trustedDevice")
    private boolean trustedDevice;

    public AnswerRequest getAnswerValidationRequest() {
        return answerValidationRequest;
    }

    public void setAnswerValidationRequest(AnswerRequest answerValidationRequest) {
        this.answerValidationRequest = answerValidationRequest;
    }

    public boolean getTrustedDevice() {
        return trustedDevice;
    }

    public void setTrustedDevice(boolean trustedDevice) {
        this.trustedDevice = trustedDevice;
    }
}
