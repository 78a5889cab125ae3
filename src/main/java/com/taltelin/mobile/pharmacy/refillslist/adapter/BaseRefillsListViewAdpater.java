/*
 * Each getView call reuses or inflates a row and points the protected view fields at that row's
 * views. A subclass therefore calls super.getView and then fills those fields for the same
 * position before the next row is bound. The fields hold only the row last passed through getView,
 * and each call overwrites them. setDataSection writes that row's data section and builds its
 * spoken description from the texts it has just set.
 */
package com.taltelin.mobile.pharmacy.refillslist.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.taltelin.mobile.R;
import com.taltelin.mobile.pharmacy.domain.refills.PrescriptionRefill;

import java.util.List;

/**
 * Base of the refill list adapters: inflates the refill cell given by resource id and binds its
 * views to the fields the adapters set per row, with the prescription's name, number, last fill
 * and price in the data section.
 */
public class BaseRefillsListViewAdpater extends ArrayAdapter<PrescriptionRefill> {

	/**
	 * The layout that getView inflates for each row, the same one passed to the superclass.
	 */
	private final int resourceId;

	protected View prescriptionSectionHeaderLayout;
	protected TextView prescriptionSectionHeaderTextView;
	protected View sectionDivider;
	protected View itemDivider;
	protected View refillData;
	protected TextView prescriptionName;
	protected TextView prescriptionNumber;
	protected TextView lastRefillDate;
	protected TextView refillPrice;
	protected ImageView addToCartImage;
	protected ImageView readyImage;
	protected ImageView inProgressImage;
	protected ImageView tooSoonImage;
	protected ImageView expiredImage;
	protected ImageView inReviewImage;
	protected LinearLayout layoutPrescriptionMessages;

	/**
	 * ArrayAdapter uses the given list directly, so changes a caller makes to it show after
	 * notifyDataSetChanged.
	 */
	public BaseRefillsListViewAdpater(Context context, int resourceId, List<PrescriptionRefill> refills) {
		super(context, resourceId, refills);
		this.resourceId = resourceId;
	}

	/**
	 * Inflates the cell unless a recycled one is given, and points the fields at its views.
	 */
	@NonNull
	@Override
	public View getView(int position, View convertView, @NonNull ViewGroup parent) {
		View cell = convertView;
		if (cell == null) {
			// With attachToRoot set to false, the ListView adds the row itself. A recycled row
			// skips inflation, but the lookups below still run on it.
			cell = LayoutInflater.from(getContext()).inflate(resourceId, parent, false);
		}
		// The lookups run on every call, with no holder, so the fields always refer to the current
		// row. A row layout without one of these ids leaves that field null.
		prescriptionSectionHeaderLayout = cell.findViewById(R.id.layout_pharmacy_refill_section_header);
		prescriptionSectionHeaderTextView = cell.findViewById(R.id.pharmacy_refill_section_header_text);
		sectionDivider = cell.findViewById(R.id.pharmacy_refill_section_divider);
		itemDivider = cell.findViewById(R.id.pharmacy_refill_item_divider);
		refillData = cell.findViewById(R.id.layout_pharmacy_refill_data);
		prescriptionName = cell.findViewById(R.id.pharmacy_refill_prescription_name);
		prescriptionNumber = cell.findViewById(R.id.pharmacy_refill_prescription_number);
		lastRefillDate = cell.findViewById(R.id.pharmacy_refill_last_filled);
		refillPrice = cell.findViewById(R.id.pharmacy_refill_price);
		addToCartImage = cell.findViewById(R.id.pharmacy_refill_add_to_cart_image);
		readyImage = cell.findViewById(R.id.pharmacy_refill_ready_image);
		inProgressImage = cell.findViewById(R.id.pharmacy_refill_in_progress_image);
		tooSoonImage = cell.findViewById(R.id.pharmacy_refill_too_soon_image);
		expiredImage = cell.findViewById(R.id.pharmacy_refill_expired_image);
		inReviewImage = cell.findViewById(R.id.pharmacy_refill_in_review_image);
		layoutPrescriptionMessages = cell.findViewById(R.id.layout_pharmacy_prescription_messages);
		return cell;
	}

	/**
	 * Shows the prescription's name, number, last fill date and price, and reads them out as one.
	 */
	protected void setDataSection(PrescriptionRefill prescriptionRefill) {
		// Has to follow getView for the same row, because it writes into the fields that getView
		// set last.
		prescriptionName.setText(prescriptionRefill.getDrugName());
		prescriptionNumber.setText(getContext().getString(R.string.pharmacy_refill_rx_number_text,
				prescriptionRefill.getPrescriptionNumber()));
		lastRefillDate.setText(getContext().getString(R.string.pharmacy_refill_last_filled_text,
				prescriptionRefill.getLastFilledDateString()));
		refillPrice.setText(prescriptionRefill.getPrice());
		// Reads the formatted texts back from the views, so the description matches what is shown:
		// the name, the Rx line, the last-filled line, the price and the status, each followed by
		// a period.
		refillData.setContentDescription(prescriptionRefill.getDrugName() + ". "
				+ prescriptionNumber.getText() + ". " + lastRefillDate.getText() + ". "
				+ refillPrice.getText() + ". "
				+ prescriptionRefill.getDisplayableRefillStatus() + ". ");
	}
}
