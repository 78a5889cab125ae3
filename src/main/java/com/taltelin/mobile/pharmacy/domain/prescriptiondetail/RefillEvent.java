/*
 * Holds one fill of a prescription for display: its product, quantity, days of supply, status,
 * channel, pharmacy, insurers, patient cost and shipping address. Instances come from four
 * sources: Gson through the @Expose fields, the two constructors, a Parcel via CREATOR, or a
 * PrescriptionHistory via buildRefillEventFromPrescriptionHistory. Lists are ordered with
 * sortTheRefills. Its comparator reverses compareTo, so refills with a parsable MM/dd/yyyy
 * formatted fill date come newest first and undated ones come last. When there is nothing to show,
 * buildEmptyList supplies a single placeholder, and the placeholder's flag changes how the cost
 * getter formats its value.
 */
package com.taltelin.mobile.pharmacy.domain.prescriptiondetail;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.taltelin.mobile.pharmacy.domain.PhoneNumber;
import com.taltelin.mobile.pharmacy.domain.prescriptionhistory.DispensedProduct;
import com.taltelin.mobile.pharmacy.domain.prescriptionhistory.PrescriptionHistory;
import com.taltelin.mobile.store.model.Address;
import com.taltelin.mobile.util.StringUtil;

import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Model class for holding information about refill.
 * This class implements Comparable for sorting the refill events.
 */
public class RefillEvent implements Parcelable, Comparable<RefillEvent> {

    /**
     * Returned by getFormattedFillDate when no formatted date is set; it does not parse as
     * MM/dd/yyyy, so such events sort after dated ones.
     */
    public static final String ORDER_PLACED = "Order Placed";
    /**
     * Used as both fill dates of the placeholder event, so the placeholder also counts as undated
     * when sorting.
     */
    public static final String REFILL_DATE_TO_INDICATE_NO_DATA = "There are no refills.";

    public static void sortTheRefills(List<RefillEvent> refills) {
        // Sorts the given list in place, newest fill date first; events without a parsable date go
        // to the end and keep their relative order, since Collections.sort is stable and compares
        // them as equal.
        Collections.sort(refills, refillEventComparator);
    }

    /**
     * Returns a mutable list holding one placeholder, so callers can show a "no refills" row
     * instead of an empty list.
     */
    public static List<RefillEvent> buildEmptyList() {
        List<RefillEvent> refills = new ArrayList<>();
        refills.add(buildEmptyRefill());
        return refills;
    }

    private static RefillEvent buildEmptyRefill() {
        // The empty amount matters because getAmountPaidByPatient skips the "$" for placeholders,
        // so this event shows "" rather than "$".
        RefillEvent emptyRefillEvent =  new RefillEvent(REFILL_DATE_TO_INDICATE_NO_DATA, "");
        emptyRefillEvent.isEmptyPlaceholder = true;
        return emptyRefillEvent;
    }

    /**
     * Reverse comparator used for sorting refills in reverse chronological order. The compare method
     * will use the Comparable compareTo in the reverse order to allow reverse chronological ordering.
     */
    private static final class ReverseRefillEventComparator implements Comparator<RefillEvent> {
        @Override
        public int compare(RefillEvent ore1, RefillEvent ore2) {
            // The arguments are swapped: if ore1 has a later date than ore2, ore2.compareTo(ore1)
            // is negative and ore1 is placed first.
            return ore2.compareTo(ore1);
        }
    }

    // this Comparator will sort objects into a reverse chronological order
    public static final Comparator<RefillEvent> refillEventComparator = new ReverseRefillEventComparator();
    @SerializedName("productName")
    @Expose
    private String productName;
    @SerializedName("productDescription")
    @Expose
    private String productDescription;
    @SerializedName("daysOfSupply")
    @Expose
    private double daysOfSupply;
    @SerializedName("fillStatus")
    @Expose
    private String fillStatus;
    @SerializedName("quantity")
    @Expose
    private double quantity;
    @SerializedName("fillDate")
    @Expose
    private String fillDate;
    @SerializedName("formattedFillDate")
    @Expose
    private String formattedFillDate;
    @SerializedName("fillChannel")
    @Expose
    private String fillChannel;
    @SerializedName("pharmacyName")
    @Expose
    private String pharmacyName;
    @SerializedName("pharmacyAddress")
    @Expose
    private Address pharmacyAddress;
    @SerializedName("pharmacyPhoneNumber")
    @Expose
    private PhoneNumber pharmacyPhoneNumber;
    @SerializedName("insuranceNameList")
    @Expose
    private String[] insuranceNameList;
    @SerializedName("amountPaidByPatient")
    @Expose
    private String amountPaidByPatient;
    @SerializedName("productNumber")
    @Expose
    private long productNumber;
    // Marks a placeholder RefillEvent built when there is no refill data.
    private boolean isEmptyPlaceholder = false;
    @SerializedName("shippedAddress")
    @Expose
    private Address shippedAddress;

    /**
     * Builds a minimal event with only dates and cost; the one string fills both fillDate and
     * formattedFillDate.
     */
    public RefillEvent(String formattedFillDate, String amountPaidByPatient) {
        this.fillDate = formattedFillDate;
        this.formattedFillDate = formattedFillDate;
        this.amountPaidByPatient = amountPaidByPatient;
    }

    public RefillEvent(String productName, String productDescription, double daysOfSupply, String fillStatus,
                       double quantity, String fillDate, String formattedFillDate, String fillChannel, String pharmacyName,
                       Address pharmacyAddress,
                       PhoneNumber pharmacyPhoneNumber, String[] insuranceNameList, String amountPaidByPatient,
                       long productNumber,
                       Address shippedAddress) {
        this.productName = productName;
        this.productDescription = productDescription;
        this.daysOfSupply = daysOfSupply;
        this.fillStatus = fillStatus;
        this.quantity = quantity;
        this.fillDate = fillDate;
        this.formattedFillDate = formattedFillDate;
        this.fillChannel = fillChannel;
        this.pharmacyName = pharmacyName;
        this.pharmacyAddress = pharmacyAddress;
        this.pharmacyPhoneNumber = pharmacyPhoneNumber;
        // Copies the array so later changes to the caller's array do not reach this event;
        // setInsuranceNameList and getInsuranceNameList, by contrast, share the array reference.
        if (insuranceNameList != null) {
            this.insuranceNameList = insuranceNameList.clone();
        } else {
            this.insuranceNameList = null;
        }
        this.amountPaidByPatient = amountPaidByPatient;
        this.productNumber = productNumber;
        this.shippedAddress = shippedAddress;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductDescription() {
        return productDescription;
    }

    public double getDaysOfSupply() {
        return daysOfSupply;
    }

    public void setDaysOfSupply(double daysOfSupply) {
        this.daysOfSupply = daysOfSupply;
    }

    public String getFillStatus() {
        return fillStatus;
    }

    public void setFillStatus(String fillStatus) {
        this.fillStatus = fillStatus;
    }

    public double getQuantity() {
        return quantity;
    }

    public void setQuantity(double quantity) {
        this.quantity = quantity;
    }

    public String getFillDate() {
        return fillDate;
    }

    public String getFormattedFillDate() {
        // A null or "" field falls back to ORDER_PLACED; compareTo reads the raw field for this
        // event but this getter for the other one, and both forms fail date parsing when empty.
        if (StringUtils.isEmpty(formattedFillDate)) {
            return ORDER_PLACED;
        }
        return formattedFillDate;
    }

    public void setFormattedFillDate(String formattedFillDate) {
        this.formattedFillDate = formattedFillDate;
    }

    public String getFillChannel() {
        return fillChannel;
    }

    public void setFillChannel(String fillChannel) {
        this.fillChannel = fillChannel;
    }

    public String getPharmacyName() {
        return pharmacyName;
    }

    public Address getPharmacyAddress() {
        return pharmacyAddress;
    }

    public PhoneNumber getPharmacyPhoneNumber() {
        return pharmacyPhoneNumber;
    }

    public String[] getInsuranceNameList() {
        return insuranceNameList;
    }

    public void setInsuranceNameList(String[] insuranceNameList) {
        this.insuranceNameList = insuranceNameList;
    }

    /**
     * Appends ". " after every name, e.g. {"A", "B"} gives "A. B. "; a null or empty array gives
     * "".
     */
    public String getInsuranceNameListAda() {
        String insuranceNamesAda = "";
        if (insuranceNameList != null && insuranceNameList.length > 0) {
            for (String insuranceName : insuranceNameList) {
                insuranceNamesAda += insuranceName + ". ";
            }
        }

        return insuranceNamesAda;
    }

    public String getAmountPaidByPatient() {
        // Real events get a "$" prefix, so "12.50" is returned as "$12.50"; placeholders return
        // the stored value unchanged.
        if (!isEmptyPlaceholder) {
            return ("$" + amountPaidByPatient);
        }
        return amountPaidByPatient;
    }

    public void setAmountPaidByPatient(String amountPaidByPatient) {
        this.amountPaidByPatient = amountPaidByPatient;
    }

    public long getProductNumber() {
        return productNumber;
    }

    public boolean isEmptyPlaceholder() {
        return isEmptyPlaceholder;
    }

    public Address getShippedAddress() {
        return shippedAddress;
    }

    public void setShippedAddress(Address shippedAddress) {
        this.shippedAddress = shippedAddress;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; adding or reordering a field in
     * one without the other shifts every later read.
     */
    protected RefillEvent(Parcel in) {
        productName = in.readString();
        productDescription = in.readString();
        daysOfSupply = in.readDouble();
        fillStatus = in.readString();
        quantity = in.readDouble();
        fillDate = in.readString();
        formattedFillDate = in.readString();
        fillChannel = in.readString();
        pharmacyName = in.readString();
        pharmacyAddress = in.readParcelable(Address.class.getClassLoader());
        pharmacyPhoneNumber = in.readParcelable(PhoneNumber.class.getClassLoader());
        insuranceNameList = in.createStringArray();
        amountPaidByPatient = in.readString();
        productNumber = in.readLong();

        // The boolean travels as a byte, 1 for true and 0 for false.
        isEmptyPlaceholder = in.readByte() != 0;

        shippedAddress = in.readParcelable(Address.class.getClassLoader());
    }

    /**
     * Android uses this to rebuild events and arrays of events from a Parcel through the protected
     * constructor.
     */
    public static final Creator<RefillEvent> CREATOR = new Creator<RefillEvent>() {
        @Override
        public RefillEvent createFromParcel(Parcel in) {
            return new RefillEvent(in);
        }

        @Override
        public RefillEvent[] newArray(int size) {
            return new RefillEvent[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors or other special objects are written, so the bitmask is 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(productName);
        dest.writeString(productDescription);
        dest.writeDouble(daysOfSupply);
        dest.writeString(fillStatus);
        dest.writeDouble(quantity);
        dest.writeString(fillDate);
        dest.writeString(formattedFillDate);
        dest.writeString(fillChannel);
        dest.writeString(pharmacyName);
        dest.writeParcelable(pharmacyAddress, flags);
        dest.writeParcelable(pharmacyPhoneNumber, flags);
        dest.writeStringArray(insuranceNameList);
        dest.writeString(amountPaidByPatient);
        dest.writeLong(productNumber);
        // Matches the byte read back in the Parcel constructor.
        dest.writeByte((byte) (isEmptyPlaceholder ? 1 : 0));
        dest.writeParcelable(shippedAddress, flags);
    }

    @Override
    public int compareTo(@NonNull RefillEvent other) {
        // A fresh formatter is made on each call, because a SimpleDateFormat keeps mutable parse
        // state and must not be shared between threads.
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
        int compareValue;
        try {

            // Both dates are checked with the non-throwing parse first, so sdf.parse below only
            // runs on strings already known to parse, and undated cases never reach the catch.
            boolean thisHasDate = hasParsableDate(sdf, formattedFillDate);
            boolean otherHasDate = hasParsableDate(sdf, other.getFormattedFillDate());
            if (thisHasDate && otherHasDate) {
                // Equal dates yield 0.
                compareValue = sdf.parse(formattedFillDate).compareTo(sdf.parse(other.getFormattedFillDate()));
            } else {
                // A dated refill ranks above one without a date; two undated refills are equal.
                compareValue = Boolean.compare(thisHasDate, otherHasDate);
            }
        } catch (ParseException e) {
            e.printStackTrace();
            // If parsing still fails, the pair is treated as equal so sorting can continue.
            return 0;
        }
        return compareValue;

    }

    private static boolean hasParsableDate(SimpleDateFormat sdf, String value) {
        // The ParsePosition overload returns null on failure instead of throwing; it only needs a
        // valid date at the start of the string, so trailing text after a date still counts as
        // parsable.
        return StringUtils.isNotEmpty(value) && sdf.parse(value, new ParsePosition(0)) != null;
    }

    public static RefillEvent buildRefillEventFromPrescriptionHistory(PrescriptionHistory prescriptionHistory) {
        // Starts from the placeholder, so isEmptyPlaceholder stays true and getAmountPaidByPatient
        // returns the formatted patient pay with no added "$".
        RefillEvent refillEvent = buildEmptyRefill();
        DispensedProduct dispensedProduct = prescriptionHistory.getDispensedProduct();
        refillEvent.setProductName(dispensedProduct.getRxProduct().getName());
        if (prescriptionHistory.getLastFilledDate() != null) {
            // Elements 1, 2 and 0 are joined in that order, so an array of year, month and day
            // yields month/day/year text that fits compareTo's MM/dd/yyyy pattern.
            refillEvent.setFormattedFillDate(prescriptionHistory.getLastFilledDate()[1] + "/" + prescriptionHistory.getLastFilledDate()[2] + "/" + prescriptionHistory.getLastFilledDate()[0]);
        } else {
            // Without a last-filled date the event shows ORDER_PLACED and sorts after dated
            // refills.
            refillEvent.setFormattedFillDate(RefillEvent.ORDER_PLACED);
        }

        // Both the shipping info and its address must be present; otherwise the address is left
        // null.
        if(prescriptionHistory.getShippingInfo() != null && prescriptionHistory.getShippingInfo().getShippingAddress() != null){
            refillEvent.setShippedAddress(prescriptionHistory.getShippingInfo().getShippingAddress());
        }else{
            refillEvent.setShippedAddress(null);
        }

        refillEvent.setFillStatus(prescriptionHistory.getHumanReadableFillStatus());
        refillEvent.setQuantity(toDouble(dispensedProduct.getFillDispenseQuantity()));
        refillEvent.setDaysOfSupply(toDouble(dispensedProduct.getLastFillDaysSupply()));
        refillEvent.setFillChannel(prescriptionHistory.getSourceOfFill());
        if (prescriptionHistory.getInsurers() != null && prescriptionHistory.getInsurers().length > 0) {
            int insurersCount = prescriptionHistory.getInsurers().length;
            // The setter stores this new array itself, so writing through getInsuranceNameList
            // below fills the event's own list.
            refillEvent.setInsuranceNameList(new String[insurersCount]);
            for (int i = 0; i < insurersCount; i++) {
                refillEvent.getInsuranceNameList()[i] = prescriptionHistory.getInsurers()[i].getName();
            }
        } else {
            // An empty array is used rather than null, so getInsuranceNameListAda returns "".
            refillEvent.setInsuranceNameList(new String[]{});
        }
        refillEvent.setAmountPaidByPatient(prescriptionHistory.getFormattedPatientPay());
        return refillEvent;
    }

    /**
     * Null or blank text gives 0.0, and "30" gives 30.0; other non-numeric text makes
     * Double.parseDouble throw NumberFormatException.
     */
    public static double toDouble(String doubleString) {
        if (StringUtil.isNullOrBlank(doubleString)) {
            return 0.0;
        } else {
            return Double.parseDouble(doubleString);
        }
    }
}
