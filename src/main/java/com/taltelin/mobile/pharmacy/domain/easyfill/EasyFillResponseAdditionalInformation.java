/*
 * Holds the prescriptions, pharmacy, store promise times and response status that an EasyFill
 * response may carry, filled by Gson through the exposed serialized names or by the full
 * constructor. Android moves it between components as a Parcelable: writeToParcel flattens the
 * fields and CREATOR rebuilds them through the protected parcel constructor. Both sides must agree
 * on one field order. That order differs from the one EasyFillDetails uses, so the two parcel
 * layouts are not interchangeable.
 */
package com.taltelin.mobile.pharmacy.domain.easyfill;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.taltelin.mobile.pharmacy.domain.prescription.Prescription;
import com.taltelin.mobile.pharmacy.domain.storepharmacy.PharmacyDTO;
import com.taltelin.mobile.pharmacy.domain.storepharmacy.StorePromiseTimes;

import java.util.ArrayList;
import java.util.List;

/**
 * Additional information of a response from EasyFill.
 *
 * @deprecated the prescription information is expected in EasyFillDetails instead.
 */
@Deprecated
public class EasyFillResponseAdditionalInformation implements Parcelable {

    /**
     * Key strings that Gson matches against the JSON through the SerializedName annotations below;
     * changing one breaks mapping of that field.
     */
    public static final String JSON_RESPONSE_CODE = "responseCode";
    public static final String JSON_RESPONSE_MESSAGE = "responseMessage";
    public static final String JSON_SUCCESSFUL = "successful";
    public static final String JSON_PRESCRIPTIONS = "prescriptions";
    public static final String JSON_PHARAMACY = "pharmacy";
    public static final String JSON_STOREPROMISETIMES = "storePromiseTimes";

    /**
     * Starts as an empty list because the parcel constructor fills this existing list with
     * readTypedList instead of assigning a new one.
     */
    @Expose
    @SerializedName(JSON_PRESCRIPTIONS)
    private ArrayList<Prescription> prescriptions = new ArrayList<>();

    @Expose
    @SerializedName(JSON_PHARAMACY)
    private PharmacyDTO pharmacy;

    @Expose
    @SerializedName(JSON_STOREPROMISETIMES)
    private StorePromiseTimes storePromiseTimes;

    @Expose
    @SerializedName(JSON_RESPONSE_CODE)
    private String responseCode;

    @Expose
    @SerializedName(JSON_RESPONSE_MESSAGE)
    private String responseMessage;

    @Expose
    @SerializedName(JSON_SUCCESSFUL)
    private boolean isSuccessful;

    /**
     * Reads in exactly the order writeToParcel writes: list, pharmacy, promise times, code,
     * message, then the success byte. Reordering either side shifts every later read.
     */
    protected EasyFillResponseAdditionalInformation(Parcel in) {
        in.readTypedList(prescriptions, Prescription.CREATOR);
        pharmacy = in.readParcelable(PharmacyDTO.class.getClassLoader());
        storePromiseTimes = in.readParcelable(StorePromiseTimes.class.getClassLoader());
        responseCode = in.readString();
        responseMessage = in.readString();
        // Any nonzero byte reads as true; writeToParcel only ever writes 1 or 0.
        isSuccessful = in.readByte() != 0;
    }

    /**
     * The list reference is stored as passed, so later changes the caller makes to it show here,
     * and a null list replaces the empty default.
     */
    public EasyFillResponseAdditionalInformation(final ArrayList<Prescription> prescription,
            final PharmacyDTO pharmacy,
            final StorePromiseTimes storePromiseTimes, final String responseCode,
            final String responseMessage, final boolean isSuccessful) {
        this.prescriptions = prescription;
        this.pharmacy = pharmacy;
        this.storePromiseTimes = storePromiseTimes;
        this.responseCode = responseCode;
        this.responseMessage = responseMessage;
        this.isSuccessful = isSuccessful;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(prescriptions);
        dest.writeParcelable(pharmacy, flags);
        dest.writeParcelable(storePromiseTimes, flags);
        dest.writeString(responseCode);
        dest.writeString(responseMessage);
        dest.writeByte((byte) (isSuccessful ? 1 : 0));
    }

    /**
     * Required by Parcelable to unmarshal instances; createFromParcel delegates to the protected
     * parcel constructor.
     */
    public static final Creator<EasyFillResponseAdditionalInformation> CREATOR = new Creator<EasyFillResponseAdditionalInformation>() {
        @Override
        public EasyFillResponseAdditionalInformation createFromParcel(Parcel in) {
            return new EasyFillResponseAdditionalInformation(in);
        }

        @Override
        public EasyFillResponseAdditionalInformation[] newArray(int size) {
            return new EasyFillResponseAdditionalInformation[size];
        }
    };

    public boolean isSuccessful() {
        return isSuccessful;
    }

    public void setSuccessful(boolean isSuccessful) {
        this.isSuccessful = isSuccessful;
    }

    public PharmacyDTO getPharmacy() {
        return pharmacy;
    }

    public void setPharmacy(PharmacyDTO pharmacy) {
        this.pharmacy = pharmacy;
    }

    public StorePromiseTimes getStorePromiseTimes() {
        return storePromiseTimes;
    }

    public void setStorePromiseTimes(StorePromiseTimes storePromiseTimes) {
        this.storePromiseTimes = storePromiseTimes;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    /**
     * Returns the live internal list typed as List, so edits by callers change this object's
     * prescriptions.
     */
    public List<Prescription> getPrescriptions() {
        return prescriptions;
    }

    public void setPrescriptions(ArrayList<Prescription> prescription) {
        this.prescriptions = prescription;
    }
}
