/*
 * Holds a pharmacy's name, address, formatted phone number and opening hours, together with a
 * prescription count and an as-soon-as-possible pickup flag. It is built from an EasyFill query
 * response by buildConfirmation, or directly through either constructor.
 * convertConfirmationToTaltelinStore copies the pharmacy part into a TaltelinStore so code that
 * works with stores can display it. Instances move between Android components as a Parcelable,
 * with writeToParcel and the Parcel constructor handling the same four fields in the same order.
 */
package com.taltelin.mobile.pharmacy.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.taltelin.mobile.pharmacy.domain.easyfill.EasyFillDetails;
import com.taltelin.mobile.pharmacy.domain.easyfill.EasyFillQueryResponse;
import com.taltelin.mobile.pharmacy.domain.easyfill.EasyFillResponse;
import com.taltelin.mobile.store.model.Address;
import com.taltelin.mobile.store.model.Hours;
import com.taltelin.mobile.store.model.TaltelinStore;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;

/**
 * Pharmacy confirmation details shown to the user.
 */
public class Confirmation implements Parcelable {
	public final String                   localName;
	public final Address                  address;
	public final String                   phoneNumber;
	public final List<Hours>              hours;
	/**
	 * Unlike the final fields above, these two stay mutable; only the six-argument constructor,
	 * which buildConfirmation calls, sets them from caller values.
	 */
	public int 						   rxCount;
	public boolean 					   pickupOptionAsap;

	/**
	 * Reads every pharmacy value from obj's EasyFillDetails; the chained getters expect the
	 * details, pharmacy, legal name, phone number and schedule all to be non-null.
	 */
	public static Confirmation buildConfirmation(EasyFillQueryResponse obj, EasyFillResponse easyFillResponse, int rxCount, boolean pickupOptionAsap) {
		//TODO allow for null schedules...
		EasyFillDetails query = obj.getEasyFillDetails();
		String localPharmacyName = query.getPharmacy().getPharmacyLegalName().toString();
		Address address = query.getPharmacy().getAddress();
		String phoneNumber = obj.getEasyFillDetails().getPharmacy().getPhoneNumber().getFormattedPhoneNumber();
		List<Hours> hours = TaltelinStore.convertPharmacyHoursToTaltelinStoreHours(query.getPharmacy().getPharmacySchedule().getPharmacyOperationHours(), false);
		return new Confirmation(localPharmacyName, address, phoneNumber, hours, rxCount, pickupOptionAsap);
	}

	public Confirmation(String localName, Address address, String phoneNumber, List<Hours> hours) {
		// Defaults to zero prescriptions and no ASAP pickup.
		this(localName, address, phoneNumber, hours, 0, false);
	}

	public Confirmation(String localName, Address address, String phoneNumber, List<Hours> hours, int rxCount, boolean pickupOptionAsap) {
		this.localName = localName;
		this.address = address;
		this.phoneNumber = phoneNumber;
		this.hours = hours;
		this.rxCount = rxCount;
		this.pickupOptionAsap = pickupOptionAsap;
	}

	/**
	 * Wraps the confirmation's pharmacy details in a TaltelinStore.
	 */
	public static TaltelinStore convertConfirmationToTaltelinStore(Confirmation confirmation) {
		// Only the name, phone number, address and hours carry over; every other argument is null,
		// zero, false, an empty string, an empty list or a new empty set. A null hours list is
		// replaced by a one-entry placeholder list, so the store never receives null hours.
		return new TaltelinStore(null,
				null,
				null,
				null,
				0.0d,
				confirmation.getLocalName(),
				"",
				"",
				confirmation.getPhoneNumber(),
				confirmation.getAddress(),
				Collections.emptyList(),
				confirmation.getHours() == null
				? Collections.singletonList(new Hours("no hours available", "no hours available"))
				: confirmation.getHours(),
				Collections.emptyList(),
				Collections.emptyList(),
				null,
				false,
				"",
				"",
				"",
				"",
				"",
				false,
				new HashSet<>(),
				false
		);

	}


	public String getLocalName() {
		return localName;
	}


	public Address getAddress() {
		return address;
	}


	public String getPhoneNumber() {
		return phoneNumber;
	}


	public List<Hours> getHours() {
		return hours;
	}
	
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The order here must match the Parcel constructor below, because a Parcel is read back
		// sequentially.
		dest.writeString(this.localName);
		dest.writeParcelable(this.address, flags);
		dest.writeString(this.phoneNumber);
		dest.writeTypedList(this.hours);
	}

	protected Confirmation(Parcel in) {
		this.localName = in.readString();
		// The address is read with Address's class loader so that its own CREATOR can be found.
		this.address = in.readParcelable(Address.class.getClassLoader());
		this.phoneNumber = in.readString();
		this.hours = in.createTypedArrayList(Hours.CREATOR);
	}

	public static final Parcelable.Creator<Confirmation> CREATOR = new Parcelable.Creator<Confirmation>() {
		@Override
		public Confirmation createFromParcel(Parcel source) {
			return new Confirmation(source);
		}

		@Override
		public Confirmation[] newArray(int size) {
			return new Confirmation[size];
		}
	};
}
