package com.taltelin.mobile.util.app;

import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The detail of a service error: what went wrong, the text for the user, and what the app can do.
 */
public class DetailItem {

    /** The part of the process that failed. */
    public enum ProblemArea {
        /** Trying again may succeed. */
        @SerializedName("RETRY")
        RETRY,
        /** The fraud check refused the order. */
        @SerializedName("FRAUD")
        FRAUD
    }

    /** Why an order could not be placed. */
    public enum ValidationCode {
        @SerializedName("RETRY")
        RETRY,
        @SerializedName("MAX_QUANTITY_ERROR")
        MAX_QUANTITY_ERROR,
        @SerializedName("PAYMENT_AUTH_FAILED")
        PAYMENT_AUTH_FAILED,
        @SerializedName("FRAUD_POSTAUTH")
        FRAUD_POSTAUTH,
        @SerializedName("POS_EAS_ITEMS")
        POS_EAS_ITEMS,
        @SerializedName("POS_ZERO_DOLLAR_ORDER")
        POS_ZERO_DOLLAR_ORDER
    }

    @Expose
    @SerializedName("errorMessage")
    @Nullable
    private String errorMessage;

    @Expose
    @SerializedName("userFacingTitle")
    @Nullable
    private String userFacingTitle;

    @Expose
    @SerializedName("userFacingMessage")
    @Nullable
    private String userFacingMessage;

    @Expose
    @SerializedName("cartTitle")
    @Nullable
    private String cartTitle;

    @Expose
    @SerializedName("cartMessage")
    @Nullable
    private String cartMessage;

    @Expose
    @SerializedName("problemArea")
    @Nullable
    private ProblemArea problemArea;

    @Expose
    @SerializedName("validationCode")
    @Nullable
    private ValidationCode validationCode;

    @Expose
    @SerializedName("relevantEntities")
    @Nullable
    private List<RelevantEntity> relevantEntities;

    @Nullable
    public String getErrorMessage() {
        return errorMessage;
    }

    @Nullable
    public String getUserFacingTitle() {
        return userFacingTitle;
    }

    @Nullable
    public String getUserFacingMessage() {
        return userFacingMessage;
    }

    @Nullable
    public String getCartTitle() {
        return cartTitle;
    }

    @Nullable
    public String getCartMessage() {
        return cartMessage;
    }

    @Nullable
    public ProblemArea getProblemArea() {
        return problemArea;
    }

    @Nullable
    public ValidationCode getValidationCode() {
        return validationCode;
    }

    /** @return the entities the error is about; empty when none were sent */
    public List<RelevantEntity> getRelevantEntities() {
        return relevantEntities == null ? new ArrayList<>() : relevantEntities;
    }
}
