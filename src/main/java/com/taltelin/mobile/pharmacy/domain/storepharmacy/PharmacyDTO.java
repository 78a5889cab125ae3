/*
 * Describes a store pharmacy as Gson reads it and passes it between components as a Parcelable. It
 * also converts to and from the app's TaltelinStore. createTaltelinStoreFromPharmacy fills a store
 * with only the facility id, legal name, formatted phone, address and hours, and passes null, zero
 * or false for the other arguments. createPharmacyFromTaltelinStore sets only facility id, name,
 * phone and address, so the result has facility number 0, null time zone and schedule, and online
 * payments false. The parcel constructor reads the eight fields in the order writeToParcel writes
 * them.
 */
package com.taltelin.mobile.pharmacy.domain.storepharmacy;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.taltelin.mobile.pharmacy.domain.PhoneNumber;
import com.taltelin.mobile.store.model.Address;
import com.taltelin.mobile.store.model.Hours;
import com.taltelin.mobile.store.model.TaltelinStore;

import java.util.List;

/**
 * A store pharmacy as the pharmacy back end describes it: its facility, name, time zone, phone
 * and address.
 */
public class PharmacyDTO implements Parcelable {

    @SerializedName("facilityId")
    @Expose
    private String facilityId;

    /**
     * This is a primitive, so it is 0 when the JSON has no facilityNum or the pharmacy was built
     * from a store.
     */
    @SerializedName("facilityNum")
    @Expose
    private long facilityNum;

    @SerializedName("pharmacyLegalName")
    @Expose
    private String pharmacyLegalName;

    @SerializedName("pharmacyTimeZone")
    @Expose
    private String pharmacyTimeZone;

    @SerializedName("phoneNumber")
    @Expose
    private PhoneNumber phoneNumber;

    @SerializedName("address")
    @Expose
    private Address address;

    @SerializedName("pharmacySchedule")
    @Expose
    private PharmacyScheduleDTO pharmacySchedule;

    @SerializedName("onlinePaymentsEnabled")
    @Expose
    private boolean onlinePaymentsEnabled;

    public PharmacyDTO() {
    }

    /**
     * The read order must match writeToParcel field for field: id, number, name, time zone, phone,
     * address, schedule, then the payments byte.
     */
    protected PharmacyDTO(Parcel in) {
        facilityId = in.readString();
        facilityNum = in.readLong();
        pharmacyLegalName = in.readString();
        pharmacyTimeZone = in.readString();
        phoneNumber = in.readParcelable(PhoneNumber.class.getClassLoader());
        address = in.readParcelable(Address.class.getClassLoader());
        pharmacySchedule = in.readParcelable(PharmacyScheduleDTO.class.getClassLoader());
        onlinePaymentsEnabled = in.readByte() != 0;
    }

    public PharmacyScheduleDTO getPharmacySchedule() {
        return pharmacySchedule;
    }

    public boolean isOnlinePaymentsEnabled() {
        return onlinePaymentsEnabled;
    }

    /**
     * @return the pharmacy as a store, for the store screens: its name, pharmacy phone, address
     * and pharmacy hours
     */
    public TaltelinStore createTaltelinStoreFromPharmacy() {
        // Without a schedule the store gets null hours. Otherwise each operation-hours entry is
        // converted by TaltelinStore, with false passed as given.
        List<Hours> hours = pharmacySchedule == null ? null
                : TaltelinStore.convertPharmacyHoursToTaltelinStoreHours(pharmacySchedule.getPharmacyOperationHours(), false);
        // The constructor arguments are positional. From this pharmacy it receives the facility id
        // third, the legal name sixth, the phone tenth, then the address and the hours; every
        // other argument is a fixed value. A null phone number object gives a null phone.
        return new TaltelinStore(null, null, facilityId, null, 0.0d, pharmacyLegalName, "", false, null,
                phoneNumber == null ? null : phoneNumber.getFormattedPhoneNumber(), address, null, hours,
                null, null, null, false, null, null, null, null, null, false);
    }

    /**
     * @return the store's pharmacy: its facility, name, pharmacy phone and address
     */
    public static PharmacyDTO createPharmacyFromTaltelinStore(TaltelinStore store) {
        PharmacyDTO pharmacy = new PharmacyDTO();
        pharmacy.facilityId = store.getFacilityId();
        // The store's local name becomes the pharmacy legal name.
        pharmacy.pharmacyLegalName = store.getLocalName();
        // The store's pharmacy phone text is wrapped in a PhoneNumber. A store without a pharmacy
        // phone leaves the phone null.
        pharmacy.phoneNumber = store.getPharmacyPhoneNumber() == null ? null : new PhoneNumber(store.getPharmacyPhoneNumber());
        pharmacy.address = store.getAddress();
        return pharmacy;
    }

    public String getFacilityId() {
        return facilityId;
    }

    public void setFacilityId(String facilityId) {
        this.facilityId = facilityId;
    }

    public long getFacilityNum() {
        return facilityNum;
    }

    public void setFacilityNum(long facilityNum) {
        this.facilityNum = facilityNum;
    }

    public String getPharmacyLegalName() {
        return pharmacyLegalName;
    }

    public void setPharmacyLegalName(String pharmacyLegalName) {
        this.pharmacyLegalName = pharmacyLegalName;
    }

    public String getPharmacyTimeZone() {
        return pharmacyTimeZone;
    }

    public void setPharmacyTimeZone(String pharmacyTimeZone) {
        this.pharmacyTimeZone = pharmacyTimeZone;
    }

    public PhoneNumber getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(PhoneNumber phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public Address getAddress() {
        return address;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(facilityId);
        dest.writeLong(facilityNum);
        dest.writeString(pharmacyLegalName);
        dest.writeString(pharmacyTimeZone);
        // A null phone, address or schedule is written as null and read back as null by the parcel
        // constructor.
        dest.writeParcelable(phoneNumber, flags);
        dest.writeParcelable(address, flags);
        dest.writeParcelable(pharmacySchedule, flags);
        // The boolean travels as one byte, 1 or 0, and the parcel constructor reads any nonzero
        // byte as true.
        dest.writeByte((byte) (onlinePaymentsEnabled ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PharmacyDTO> CREATOR = new Creator<PharmacyDTO>() {
        @Override
        public PharmacyDTO createFromParcel(Parcel in) {
            return new PharmacyDTO(in);
        }

        @Override
        public PharmacyDTO[] newArray(int size) {
            return new PharmacyDTO[size];
        }
    };
}
