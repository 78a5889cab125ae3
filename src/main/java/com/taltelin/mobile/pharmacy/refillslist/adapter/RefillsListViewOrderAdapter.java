package com.taltelin.mobile.pharmacy.refillslist.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;

import com.taltelin.mobile.pharmacy.domain.refills.PrescriptionRefill;
import com.taltelin.mobile.pharmacy.domain.ui.PrescriptionMessagesView;

import java.util.List;

import org.apache.commons.lang3.text.WordUtils;

/**
 * Adapter for the refill order list
 */
public class RefillsListViewOrderAdapter extends BaseRefillsListViewAdpater {
	public RefillsListViewOrderAdapter(Context context, int resourceId, List<PrescriptionRefill> prescriptionRefills) {
		super(context, resourceId, prescriptionRefills);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View cell = super.getView(position, convertView, parent);
		PrescriptionRefill prescriptionRefill = getItem(position);
		boolean willDisplaySectionHeader = willDisplaySectionHeader(position, prescriptionRefill);

		setCellData(prescriptionRefill, willDisplaySectionHeader);
		setDividers(prescriptionRefill, position);

		return cell;
	}

	/**
	 * Will display section header.
	 * 
	 * @param position
	 *            the current item position
	 * @param prescriptionRefills
	 *            the PrescriptionRefill object
	 * @return true, if the section header will be displayed, false otherwise
	 */
	private boolean willDisplaySectionHeader(int position, PrescriptionRefill prescriptionRefills) {

		// Sections are grouped by patient full name, compared without regard to case. For example,
		// "JANE DOE" followed by "Jane Doe" shares one header.
		boolean displayHeader = true;
		if (position > 0) {
			
			PrescriptionRefill previousPrescriptionRefills = getItem(position - 1);
			// The patient info, the person info and the full name must all be non-null for every
			// item. They are dereferenced with no checks.
			String sectionTitle = prescriptionRefills.getPatientInfo().getPersonInfo().getFullName();
			String previousSectionTitle = previousPrescriptionRefills.getPatientInfo().getPersonInfo().getFullName();
			// Check sections to determine if the header will be displayed
			if (sectionTitle.toLowerCase().equals(previousSectionTitle.toLowerCase())) {
				
				displayHeader = false;
			}
		}

		return displayHeader;
	}

	/**
	 * Sets the divider views.
	 *
	 * @param prescriptionRefills the refills to set data from
	 * @param position the cell being configured
	 */
	private void setDividers(PrescriptionRefill prescriptionRefills, int position) {
		// Determine if the item is the last in the list, or before the first in
		// the section by checking patient names
		boolean lastPrescriptionRefills = (position == (getCount() - 1));
		String sectionTitle = prescriptionRefills.getPatientInfo().getPersonInfo().getFullName();
		PrescriptionRefill nextPrescriptionRefills = lastPrescriptionRefills ? null : getItem(position + 1);
		String nextSectionTitle = lastPrescriptionRefills ? null : nextPrescriptionRefills
				.getPatientInfo().getPersonInfo().getFullName();
		
		// Set divider views
		sectionDivider.setVisibility(View.GONE);
		// The item divider appears only between rows of the same patient. It is hidden at the last
		// row and at a patient change.
		if (nextPrescriptionRefills == null || lastPrescriptionRefills || !nextSectionTitle.toLowerCase().equals(sectionTitle.toLowerCase())) {

			itemDivider.setVisibility(View.GONE);
		}
		else {
			itemDivider.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Sets the cell data.
	 * 
	 * @param prescriptionRefills
	 *            the refills to set data from
	 * @param willDisplaySectionHeader
	 *            true, if the section header will be displayed, false otherwise
	 */
	private void setCellData(PrescriptionRefill prescriptionRefills, boolean willDisplaySectionHeader) {

		refillPrice.setVisibility(View.VISIBLE);
		setStatusImageVisibility(prescriptionRefills);
		setSectionHeader(prescriptionRefills, willDisplaySectionHeader);
		super.setDataSection(prescriptionRefills);
		setPrescriptionMessages(prescriptionRefills);
	}

	/**
	 * Sets the section header.
	 * 
	 * @param prescriptionRefills
	 *            a PrescriptionRefill object
	 * @param willDisplaySectionHeader
	 *            true, if the section header will be displayed, false otherwise
	 */
	private void setSectionHeader(PrescriptionRefill prescriptionRefills, boolean willDisplaySectionHeader) {

		if (willDisplaySectionHeader) {

			String status = prescriptionRefills.getPatientInfo().getPersonInfo().getFullName();
			// The header shows the name in title case, so "JANE DOE" becomes "Jane Doe".
			prescriptionSectionHeaderTextView.setText(WordUtils.capitalizeFully(status));
			prescriptionSectionHeaderLayout.setVisibility(View.VISIBLE);
            ViewCompat.setImportantForAccessibility(prescriptionSectionHeaderTextView,
                    ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_YES);
		}
		else {

			prescriptionSectionHeaderLayout.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Sets the prescription messages.
	 * 
	 * @param prescriptionRefill
	 *            a PrescriptionRefill object
	 */
	private void setPrescriptionMessages(PrescriptionRefill prescriptionRefill) {
		// Only the first message decides visibility. Each item must have at least one message, or
		// get(0) throws.
		if (prescriptionRefill.getHumanReadableMessages().get(0).getAlertType().toLowerCase().equals(
				"success")) {
			layoutPrescriptionMessages.setVisibility(View.GONE);
		}
		else {
			layoutPrescriptionMessages.setVisibility(View.VISIBLE);
			new PrescriptionMessagesView(layoutPrescriptionMessages).bindPrescriptionMessages(prescriptionRefill
					.getHumanReadableMessages());
		}
	}

	/**
	 * Sets the status image visibility.
	 * 
	 * @param prescriptionRefills
	 *            a PrescriptionRefill object
	 */
	private void setStatusImageVisibility(PrescriptionRefill prescriptionRefills) {

		// If the first message is an error, the expired icon replaces the in-review icon. Any
		// other alert type shows in-review.
		if (prescriptionRefills.getHumanReadableMessages().get(0).getAlertType().toLowerCase().equals(
				"error")) {
			inReviewImage.setVisibility(View.GONE);
			expiredImage.setVisibility(View.VISIBLE);
		}
		else {
			inReviewImage.setVisibility(View.VISIBLE);
			expiredImage.setVisibility(View.GONE);
		}
	}
}
