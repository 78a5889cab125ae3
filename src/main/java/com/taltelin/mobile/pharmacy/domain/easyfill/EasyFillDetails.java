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
 * Data object that contains the details of the easy pharmacy fill.
 */
public class EasyFillDetails implements Parcelable {

    public static final String JSON_RESPONSE_CODE = "responseCode";
    public static final String JSON_RESPONSE_MESSAGE = "responseMessage";
    public static final String JSON_SUCCESSFUL = "successful";
    public static final String JSON_PRESCRIPTIONS = "prescriptions";
    public static final String JSON_PHARAMACY = "pharmacy";
    public static final String JSON_STOREPROMISETIMES = "storePromiseTimes";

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

    public EasyFillDetails() {
        // default constructor
    }

    protected EasyFillDetails(Parcel in) {
        // Fields are read back in exactly the order writeToParcel writes them: pharmacy, promise
        // times, prescriptions, code, message, flag. Reordering either side without the other
        // misreads every later field.
        pharmacy = in.readParcelable(PharmacyDTO.class.getClassLoader());
        storePromiseTimes = in.readParcelable(StorePromiseTimes.class.getClassLoader());
        // Fills the list created by the field initializer, so after unparceling prescriptions is
        // never null even when the list was written empty.
        in.readTypedList(prescriptions, Prescription.CREATOR);
        responseCode = in.readString();
        responseMessage = in.readString();
        // The flag travels as a single byte, 1 for true and 0 for false; any nonzero byte reads
        // back as true.
        isSuccessful = in.readByte() != 0;
    }

    /**
     * Public constructor.
     * @param prescription Prescription information.
     * @param pharmacy Pharmacy that has the prescription.
     * @param storePromiseTimes Information about the promise times for the prescription.
     * @param responseCode Response code from EasyFill.
     * @param responseMessage Response message from EasyFill.
     * @param isSuccessful Whether the EasyFill request was successful.
     */
    public EasyFillDetails(final ArrayList<Prescription> prescription, final PharmacyDTO pharmacy,
            final StorePromiseTimes storePromiseTimes, final String responseCode,
            final String responseMessage, final boolean isSuccessful) {
        // The list is stored as given, not copied, and may be null; getPrescriptionCount and
        // getAlertPrescriptionCount then throw.
        this.prescriptions = prescription;
        this.pharmacy = pharmacy;
        this.storePromiseTimes = storePromiseTimes;
        this.responseCode = responseCode;
        setResponseMessage(responseMessage);
        this.isSuccessful = isSuccessful;
    }

    public static final Creator<EasyFillDetails> CREATOR = new Creator<EasyFillDetails>() {
        @Override
        public EasyFillDetails createFromParcel(Parcel in) {
            return new EasyFillDetails(in);
        }

        @Override
        public EasyFillDetails[] newArray(int size) {
            return new EasyFillDetails[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the Parcel constructor field for field.
        dest.writeParcelable(pharmacy, flags);
        dest.writeParcelable(storePromiseTimes, flags);
        dest.writeTypedList(prescriptions);
        dest.writeString(responseCode);
        dest.writeString(responseMessage);
        dest.writeByte((byte) (isSuccessful ? 1 : 0));
    }

    /**
     * Gets the default promise time date and time parts between the Prescriptions
     * for this refill request.
     * @param easyFillDetails Details of the easy fill list.
     * @return The date and time parts of the default promise time date for the given request
     */
    public static DateTimeParts getDisplayPromiseTime(EasyFillDetails easyFillDetails) {
        // Requires a pharmacy to be set; a null pharmacy throws here before any promise time is
        // computed.
        String storeTimeZone = easyFillDetails.getPharmacy().getPharmacyTimeZone();

        // Promise times, the store time zone and the prescription list are handed to
        // StorePromiseTimes, which picks the default time.
        DateTimeParts displayPromiseTimes = StorePromiseTimes
                .getDefaultPromiseTime(easyFillDetails.getStorePromiseTimes(), storeTimeZone,
                        easyFillDetails.getPrescriptions());

        return displayPromiseTimes;
    }

    /**
     * Gets the soonest promise time date and time parts between the Prescriptions
     * for this refill request.
     * @param easyFillDetails Details of the easy fill list.
     * @return The date and time parts of the soonest promise time date for the given request
     */
    public static DateTimeParts getSoonestPromiseTime(EasyFillDetails easyFillDetails) {
        // Same precondition as getDisplayPromiseTime: pharmacy must not be null.
        String storeTimeZone = easyFillDetails.getPharmacy().getPharmacyTimeZone();

        // Same inputs as getDisplayPromiseTime, but asks StorePromiseTimes for the soonest time
        // rather than the default one.
        DateTimeParts displayPromiseTimes = StorePromiseTimes
                .getSoonestPromiseTime(easyFillDetails.getStorePromiseTimes(), storeTimeZone,
                        easyFillDetails.getPrescriptions());

        return displayPromiseTimes;
    }

    /**
     * Gets whether the EasyFill request was successful.
     * @return whether the EasyFill request was successful.
     */
    public boolean isSuccessful() {
        return isSuccessful;
    }

    /**
     * Sets whether the EasyFill request was successful.
     * @param isSuccessful Whether the EasyFill request was successful.
     */
    public void setSuccessful(boolean isSuccessful) {
        this.isSuccessful = isSuccessful;
    }

    /**
     * Gets the details of the pharmacy of the prescription.
     * @return The details of the pharmacy of the prescription.
     */
    public PharmacyDTO getPharmacy() {
        return pharmacy;
    }

    /**
     * Sets the details of the pharmacy of the prescription.
     * @param pharmacy The details of the pharmacy of the prescription.
     */
    public void setPharmacy(PharmacyDTO pharmacy) {
        this.pharmacy = pharmacy;
    }

    /**
     * Gets the promise times for the store of the prescription.
     * @return The promise times for the store of the prescription.
     */
    public StorePromiseTimes getStorePromiseTimes() {
        return storePromiseTimes;
    }

    /**
     * Sets the promise times for the store of the prescription.
     * @param storePromiseTimes The promise times for the store of the prescription.
     */
    public void setStorePromiseTimes(StorePromiseTimes storePromiseTimes) {
        this.storePromiseTimes = storePromiseTimes;
    }

    /**
     * Gets the response code from EasyFill.
     * @return The response code from EasyFill.
     */
    public String getResponseCode() {
        return responseCode;
    }

    /**
     * Sets the response code from EasyFill.
     * @param responseCode The response code from EasyFill.
     */
    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    /**
     * Gets the prescription information.
     * @return The prescription information.
     */
    public ArrayList<Prescription> getPrescriptions() {
        // Returns the live list; changes made by callers change this object.
        return prescriptions;
    }

    /**
     * Sets the prescription information.
     * @param prescription The prescription information.
     */
    public void setPrescriptions(ArrayList<Prescription> prescription) {
        this.prescriptions = prescription;
    }

    /**
     * Gets the response message from EasyFill.
     * @return The response message from EasyFill.
     */
    public String getResponseMessage() {
        return responseMessage;
    }

    /**
     * Sets the response message from EasyFill.
     * @param responseMessage The response message from EasyFill.
     */
    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    /**
     * Gets the total number of alert messages across all prescriptions.
     * @return The total number of alert messages across all prescriptions.
     */
    public int getAlertPrescriptionCount() {

        // Counts messages, not prescriptions. For example, two prescriptions with two and one
        // "alert" messages give 3.
        int numAlerts = 0;
        final List<Prescription> prescriptionList = prescriptions;

        for (Prescription prescription : prescriptionList) {
            List<HumanReadableMessage> humanMessages = prescription.getHumanReadableMessages();
            for (HumanReadableMessage humanMessage : humanMessages) {
                // Compared case-insensitively, so "ALERT" and "Alert" both count. A null alert
                // type or message list throws.
                if (humanMessage.getAlertType().toLowerCase()
                        .equals("alert".toLowerCase()) ) {
                    numAlerts++;
                }
            }
        }
        return numAlerts;

    }

    /**
     * Gets the count of prescriptions in the list.
     * @return The count of prescriptions in the list.
     */
    public int getPrescriptionCount() {
        // Throws if the list was set to null through the constructor or setter.
        return prescriptions.size();
    }
}
