package com.taltelin.mobile.pharmacy.refillslist.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dynatrace.android.callback.Callback;
import com.taltelin.mobile.R;
import com.taltelin.mobile.pharmacy.domain.refills.PrescriptionRefill;

import java.util.List;

/**
 * Adapter for the refill list view, extends BaseRefillsListViewAdpater
 */
public class RefillsListViewAdapter extends BaseRefillsListViewAdpater {
	/**
	 * The listener interface for receiving onRefillAddRemove events.
	 */
	public interface OnRefillAddRemoveClickListener {

		/**
		 * On refill add remove click.
		 *
		 * @param addToCartImage the image
		 * @param prescriptionRefill the prescription refill
		 */
		void onRefillAddRemoveClick(View addToCartImage, PrescriptionRefill prescriptionRefill);
	}
	
	private OnRefillAddRemoveClickListener refillAddRemoveClickListener;
	
	/**
	 * Sets the refill add remove click listener.
	 *
	 * @param listener the new refill add remove click listener
	 */
	public void setRefillAddRemoveClickListener(OnRefillAddRemoveClickListener listener) {
		refillAddRemoveClickListener = listener;
	}

	public RefillsListViewAdapter(Context context, int resourceId, List<PrescriptionRefill> refills) {
		super(context, resourceId, refills);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The superclass binds the shared views first. Everything below overrides visibility on
		// the recycled cell.
		View cell = super.getView(position, convertView, parent);
		final PrescriptionRefill prescriptionRefill = getItem(position);
		boolean willDisplaySectionHeader = willDisplaySectionHeader(position, prescriptionRefill);

		setDividers(prescriptionRefill, position);
		setCellData(prescriptionRefill, willDisplaySectionHeader);

		// A new listener is set on every bind so that the click reports the item for this position
		// and not the one from a recycled cell.
		addToCartImage.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View addToCartImageView) {
				Callback.onClick_ENTER(addToCartImageView);
				try {
					// There is no null check here. The listener must be set before any add or
					// remove icon can be tapped.
					refillAddRemoveClickListener.onRefillAddRemoveClick(addToCartImageView, prescriptionRefill);
				}
				finally {
					Callback.onClick_EXIT();
				}
			}
		});
		
		return cell;
	}

	/**
	 * Will display section header.
	 * 
	 * @param position
	 *            the current item position
	 * @param prescriptionRefill
	 *            the PrescriptionRefill object
	 * @return true, if the section header will be displayed, false otherwise
	 */
	private boolean willDisplaySectionHeader(int position, PrescriptionRefill prescriptionRefill) {

		// The first row always gets a header. Later rows get one only when their displayable
		// status differs from the previous row, which assumes the list is grouped by status.
		boolean displayHeader = true;
		if (position > 0) {

			PrescriptionRefill previousPrescriptionRefill = getItem(position - 1);
			String sectionTitle = prescriptionRefill.getDisplayableRefillStatus();
			String previousSectionTitle = previousPrescriptionRefill.getDisplayableRefillStatus();
			// Check sections to determine if the header will be displayed
			if (sectionTitle.equals(previousSectionTitle)) {

				displayHeader = false;
			}
		}

		return displayHeader;
	}

	/**
	 * Sets the divider views.
	 *
	 * @param prescriptionRefill the refill to set data from
	 * @param position the cell being configured
	 */
	private void setDividers(PrescriptionRefill prescriptionRefill, int position) {
		// Determine if the item is the last in the list, or before the first in
		// the section by checking status names
		boolean lastPrescriptionRefill = (position == (getCount() - 1));
		// The last row has no next item. Reading position + 1 there would go past the end of the
		// list.
		PrescriptionRefill nextPrescriptionRefill = lastPrescriptionRefill ? null : getItem(position + 1);

		// Set divider views
		if (position == 0) {
			sectionDivider.setVisibility(View.GONE);
		}
		else {
			sectionDivider.setVisibility(View.VISIBLE);
		}

		// The item divider is shown only between two rows of the same status group. It is hidden
		// before a section change and after the last row.
		if (nextPrescriptionRefill == null
				|| !prescriptionRefill.getDisplayableRefillStatus().equals(
						nextPrescriptionRefill.getDisplayableRefillStatus()) || lastPrescriptionRefill) {
			itemDivider.setVisibility(View.GONE);
		}
		else {

			itemDivider.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Sets the cell data.
	 * 
	 * @param prescriptionRefill
	 *            the refill to set data from
	 * @param willDisplaySectionHeader
	 *            true, if the section header will be displayed, false otherwise
	 */
	private void setCellData(PrescriptionRefill prescriptionRefill, boolean willDisplaySectionHeader) {

		refillPrice.setVisibility(prescriptionRefill.isReadyForPickup() ? View.VISIBLE : View.GONE);
		setStatusImageVisibility(prescriptionRefill);
		setSectionHeader(prescriptionRefill, willDisplaySectionHeader);
		super.setDataSection(prescriptionRefill);
		// The button hint is appended to whatever description the superclass left on refillData.
		refillData.setContentDescription(refillData.getContentDescription() + getContext().getString(R.string.ada_pharmacy_refill_list_button));
		layoutPrescriptionMessages.setVisibility(View.GONE);
	}

	/**
	 * Sets the section header.
	 * 
	 * @param prescriptionRefill
	 *            a PrescriptionRefill object
	 * @param willDisplaySectionHeader
	 *            true, if the section header will be displayed, false otherwise
	 */
	private void setSectionHeader(PrescriptionRefill prescriptionRefill, boolean willDisplaySectionHeader) {

		if (willDisplaySectionHeader) {

			String status = prescriptionRefill.getDisplayableRefillStatus();
			prescriptionSectionHeaderTextView.setText(status);
			prescriptionSectionHeaderLayout.setVisibility(View.VISIBLE);
		}
		else {

			prescriptionSectionHeaderLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * Sets the status image visibility.
	 * 
	 * @param prescriptionRefill
	 *            a PrescriptionRefill object
	 */
	private void setStatusImageVisibility(PrescriptionRefill prescriptionRefill) {

		String status = prescriptionRefill.getDisplayableRefillStatus();
		addToCartImage.setVisibility(View.GONE);
		readyImage.setVisibility(View.GONE);
		inProgressImage.setVisibility(View.GONE);
		tooSoonImage.setVisibility(View.GONE);
		expiredImage.setVisibility(View.GONE);

		// The add or remove icon takes priority over the status icons. The icons are only reached
		// when the item cannot be added to the cart.
		if (prescriptionRefill.canAddToCart()) {

			addToCartImage.setVisibility(View.VISIBLE);
			if (prescriptionRefill.isAddedToCart()) {
				addToCartImage.setImageDrawable(getContext().getResources().getDrawable(R.drawable.minus_selector_red));
				addToCartImage.setContentDescription(String.format(getContext().
						getString(R.string.ada_pharmacy_refill_remove), prescriptionRefill.getDrugName().toLowerCase()));
			}
			else {
				addToCartImage.setImageDrawable(getContext().getResources().getDrawable(R.drawable.plus_selector_blue));
				addToCartImage.setContentDescription(String.format(getContext().getString(R.string.ada_pharmacy_refill_add), prescriptionRefill.getDrugName().toLowerCase()));
			}
		}
		else if (status.equals("In Progress")) {

			inProgressImage.setVisibility(View.VISIBLE);
		}
		else if (status.equals("Ready for Pickup")) {

			readyImage.setVisibility(View.VISIBLE);
		}
		else if (status.equals("Too Soon to Refill")) {

			tooSoonImage.setVisibility(View.VISIBLE);
		}
		else if (status.equals("Expired")) {

			expiredImage.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Every row stays clickable, including rows whose status shows no cart action.
	 */
	@Override
	public boolean isEnabled(int position) {

		return true;
	}
}
