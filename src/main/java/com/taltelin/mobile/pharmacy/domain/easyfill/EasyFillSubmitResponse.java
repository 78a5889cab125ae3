package com.taltelin.mobile.pharmacy.domain.easyfill;

/**
 * API Response for the Submit of a set of Prescriptions for Easy Fill
 */
public class EasyFillSubmitResponse extends EasyFillQueryResponse {

    private static final long serialVersionUID = -5028935469476469430L;

    /**
     * @param successful Whether the request to EasyFill was successful.
     * @param easyFillDetails All the details associated with the easy fill list.
     * @param additionalInformation Additional Information.
     * @param responseCode Response code returned by the API.
     * @param responseMessage Message from the API.
     */
    public EasyFillSubmitResponse(final boolean successful,
            final EasyFillDetails easyFillDetails,
            final EasyFillResponseAdditionalInformation additionalInformation,
            final String responseCode,
            final String responseMessage) {
        // Uses the five-argument constructor, so the error code and message equal the response
        // code and message.
        super(successful, easyFillDetails, additionalInformation, responseCode, responseMessage);
    }
}
