package com.taltelin.mobile.pharmacy.domain.easyfill;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * API response data regarding the EasyFill of the pharmacy prescription.
 */
public class EasyFillQueryResponse implements Parcelable, EasyFillResponse {

    public static final String JSON_ERROR_CODE = "errorCode";
    public static final String JSON_ERROR_MESSAGE = "errorMessage";
    public static final String JSON_RESPONSE_CODE = "responseCode";
    public static final String JSON_RESPONSE_MESSAGE = "responseMessage";
    public static final String JSON_SUCCESSFUL = "successful";
    public static final String JSON_DETAILS = "details";
    public static final String JSON_ADDITIONAL_INFO = "additionalInformation";

    @Expose
    @SerializedName(JSON_SUCCESSFUL)
    private boolean successful;

    @Expose
    @SerializedName(JSON_DETAILS)
    private EasyFillDetails details;

    @Expose
    @SerializedName(JSON_ADDITIONAL_INFO)
    private EasyFillResponseAdditionalInformation additionalInformation;

    @Expose
    @SerializedName(JSON_RESPONSE_CODE)
    private String responseCode;

    @Expose
    @SerializedName(JSON_RESPONSE_MESSAGE)
    private String responseMessage;

    @Expose
    @SerializedName(JSON_ERROR_CODE)
    private String errorCode;

    @Expose
    @SerializedName(JSON_ERROR_MESSAGE)
    private String errorMessage;

    /**
     * @param successful Whether the request to EasyFill was successful.
     * @param details All the details associated with the easy fill list.
     * @param additionalInformation Response Additional information.
     * @param responseCode Response code reported by the API, also used as the error code.
     * @param responseMessage Message from the API, also used as the error message.
     */
    public EasyFillQueryResponse(final boolean successful, final EasyFillDetails details,
            final EasyFillResponseAdditionalInformation additionalInformation,
            final String responseCode, final String responseMessage) {
        // Copies responseCode and responseMessage into errorCode and errorMessage, so both pairs
        // hold the same values unless set apart later.
        this(successful, details, additionalInformation, responseCode, responseMessage,
                responseCode, responseMessage);
    }

    /**
     * @param successful Whether the request to EasyFill was successful.
     * @param details All the details associated with the easy fill list.
     * @param additionalInformation Response Additional information.
     * @param responseCode Response code reported by the API.
     * @param responseMessage Message from the API.
     * @param errorCode Error code reported by the API.
     * @param errorMessage Error message from the API.
     */
    public EasyFillQueryResponse(final boolean successful, final EasyFillDetails details,
            final EasyFillResponseAdditionalInformation additionalInformation,
            final String responseCode, final String responseMessage,
            final String errorCode, final String errorMessage) {
        this.successful = successful;
        this.details = details;
        this.additionalInformation = additionalInformation;
        this.responseCode = responseCode;
        this.responseMessage = responseMessage;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    protected EasyFillQueryResponse(Parcel in) {
        // Read order must mirror writeToParcel: flag, details, additional information, then the
        // four strings.
        successful = in.readByte() != 0;
        // Details and additional information are nested parcelables; either may be null, and nulls
        // survive the round trip.
        details = in.readParcelable(EasyFillDetails.class.getClassLoader());
        additionalInformation = in.readParcelable(EasyFillResponseAdditionalInformation.class.getClassLoader());
        responseCode = in.readString();
        responseMessage = in.readString();
        errorCode = in.readString();
        errorMessage = in.readString();
    }

    public static final Creator<EasyFillQueryResponse> CREATOR = new Creator<EasyFillQueryResponse>() {
        @Override
        public EasyFillQueryResponse createFromParcel(Parcel in) {
            return new EasyFillQueryResponse(in);
        }

        @Override
        public EasyFillQueryResponse[] newArray(int size) {
            return new EasyFillQueryResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int i) {
        // The success flag is written first as one byte, 1 or 0, because the Parcel constructor
        // reads it first.
        dest.writeByte((byte) (successful ? 1 : 0));
        dest.writeParcelable(details, i);
        dest.writeParcelable(additionalInformation, i);
        dest.writeString(responseCode);
        dest.writeString(responseMessage);
        // The error strings come after the response strings; keep this order in step with the
        // Parcel constructor.
        dest.writeString(errorCode);
        dest.writeString(errorMessage);
    }

    /**
     * Gets whether the request to EasyFill was successful.
     * @return Whether the request to EasyFill was successful.
     */
    @Override
    public boolean isSuccessful() {
        return successful;
    }

    /**
     * Sets whether the request to EasyFill was successful.
     * @param successful Whether the request to EasyFill was successful.
     */
    public void setSuccessful(boolean successful) {
        this.successful = successful;
    }

    /**
     * Gets the response code that is returned by the API.
     * @return Response code that is returned by the API.
     */
    public String getResponseCode() {
        return responseCode;
    }

    /**
     * Sets the response code that is returned by the API.
     * @param responseCode Response code that is returned by the API.
     */
    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    @Override
    public String getResponseMessage() {
        return responseMessage;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    @Override
    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    @Override
    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    /**
     * Gets all the details attached to this easy fill list.
     * @return All the details attached to this easy fill list.
     */
    @Override
    public EasyFillDetails getEasyFillDetails() {
        return details;
    }

    /**
     * Sets the all details attached to this easy fill list.
     * @param easyFillDetails All the details attached to this easy fill list.
     */
    public void setEasyFillDetails(EasyFillDetails easyFillDetails) {
        this.details = easyFillDetails;
    }

    /**
     * Gets Response Additional information.
     * @return Response Additional information.
     */
    public EasyFillResponseAdditionalInformation getAdditionalInformation() {
        return additionalInformation;
    }

    /**
     * Sets Response Additional information.
     * @param additionalInformation Response Additional information.
     */
    public void setAdditionalInformation(
            EasyFillResponseAdditionalInformation additionalInformation) {
        this.additionalInformation = additionalInformation;
    }
}
