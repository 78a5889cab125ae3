package com.taltelin.mobile.pharmacy.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltelin.mobile.R;
import com.taltelin.mobile.store.model.Hours;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Class used to build the UI for the pharmacy hours.
 *
 */
public class PharmacyHoursLayout {

	/**
	 * Shared by every call. Each non-null list replaces it with an inflater from that call's
	 * context.
	 */
	private static LayoutInflater pharmacyHoursRowInflater;

	/**
	 * Builds the pharmacy hours layout from a list of Hours Objects.
	 */
	public static void buildPharmacyHoursLayout(Context context,
			LinearLayout parentLayout, List<Hours> hoursList) {

		// A null list leaves the parent layout as it was, and no rows are added.
		if (hoursList != null) {
			pharmacyHoursRowInflater = LayoutInflater.from(context);
			// The counter counts every entry, including skipped ones, so each row id is the day's
			// position in the list. For example, entries 1 and 3 with times use ids 1 and 3, and
			// nothing uses id 2.
			int counter = 1;
			for (Hours hours : hoursList) {

				// There will be days in the week, we are interested only in the days that has time.
				if (!isHoursEmpty(hours)) {
					createHourRowLayout(parentLayout, counter, hours);
				}

				counter++;
			}
		}
	}

	private static boolean isHoursEmpty(Hours hours) {
		// An entry with no day range or no open hours is skipped. Its row id is still used up, and
		// a row made by an earlier call stays unchanged.
		return StringUtils.isEmpty(hours.getDayRange()) || StringUtils.isEmpty(hours.getOpenHours());
	}

	/**
	 * Create the hours day information row
	 */
	private static void createHourRowLayout(LinearLayout parentLayout, int counter, Hours hours) {

		// The first row is written into the parent layout itself; later rows get their own layout.
		if (isFirstRow(counter)) {
			// This case applies only when the first entry has times. If the first entry is
			// skipped, the parent's own text is never written.
			setHoursText(parentLayout, hours);
		} else {
			createNexHourstRow(parentLayout, counter, hours);
		}
	}

	/**
	 * Creates the next row for the layout
	 */
	private static void createNexHourstRow(LinearLayout parentLayout, int counter, Hours hours) {

		// A row already added with this id is reused, so building the layout again for the same
		// parent updates rows instead of adding more.
		LinearLayout hourLayout = (LinearLayout) parentLayout.findViewById(counter);

		// If the layout has not been previously created, create it and set its id
		if (hourLayout == null) {
			int rowId = counter;

			hourLayout = (LinearLayout) pharmacyHoursRowInflater.inflate(R.layout.pharmacy_store_hours, null);
			hourLayout.setId(rowId);
			parentLayout.addView(hourLayout);
		}

		setHoursText(hourLayout, hours);
	}

	/**
	 * Sets the information in the hours text
	 */
	private static void setHoursText(LinearLayout layout, Hours hours) {

		TextView pharmacyHoursText = (TextView) layout.findViewById(R.id.pharmacyHoursId);
		String dayRange = hours.getDayRange();
		String openHours = hours.getOpenHours();
		// Example: a day range of "Mon-Fri" and open hours of "9am-9pm" give "Mon-Fri: 9am-9pm".
		String description = dayRange + ": " + openHours;
		pharmacyHoursText.setText(description);
	}

	/**
	 * @return true whether counter has its initial value. False otherwise.
	 */
	private static boolean isFirstRow(int counter) {
		return counter == 1;
	}
}
