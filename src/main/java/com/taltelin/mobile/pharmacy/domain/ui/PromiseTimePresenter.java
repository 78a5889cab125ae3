/*
 * Drives a pair of pickup-time radio buttons for a prescription order: a default time and an
 * as-soon-as-possible option. createView must be called first to find the buttons and check the
 * default. displayPromiseTime then stores the two DateTimeParts and labels the default button
 * relative to today. The getters read the selection back, using the soonest parts only when ASAP
 * is checked and those parts exist, and the default parts otherwise, which may be null.
 */
package com.taltelin.mobile.pharmacy.domain.ui;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.Nullable;

import com.frysfood.mobile.R;
import com.taltelin.mobile.pharmacy.analytics.PharmacyAnalytics;
import com.taltelin.mobile.pharmacy.domain.easyfill.DateTimeParts;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * View interaction for promise times for a prescription order submission
 */
public class PromiseTimePresenter {
  private RadioButton promiseTimeOptionDefault;
  private RadioButton promiseTimeOptionASAP;
  @Nullable
  private DateTimeParts defaultDateTimeParts;
  @Nullable
  private DateTimeParts soonestDateTimeParts;
  private PharmacyAnalytics pharmacyAnalytics;

  public PromiseTimePresenter(PharmacyAnalytics pharmacyAnalytics) {
    this.pharmacyAnalytics = pharmacyAnalytics;
  }

  @SuppressWarnings("unused")
  public PromiseTimePresenter() {
  }

  /**
   * @return whether ASAP radio button is selected
   */
  public boolean isPickupOptionAsap() {
    // Unlike the promise getters, this returns false before createView has found the button.
    return promiseTimeOptionASAP == null ? false : promiseTimeOptionASAP.isChecked();
  }

  /**
   * Get all-inclusive promise date string based on radio button selection.
   */
  @Nullable
  public String getSelectedPromiseDate() {
    String date = null;
    String defaultDateTime = null;
    if (defaultDateTimeParts != null) {
      defaultDateTime = defaultDateTimeParts.getDatePart() + " " +
          defaultDateTimeParts.getTimeZonePart();
    }
    // If ASAP is checked but no soonest parts were supplied, the default is used. The result is
    // null only when the default parts are null and the soonest parts are not chosen.
    if (promiseTimeOptionASAP.isChecked() && soonestDateTimeParts != null) {
      date = soonestDateTimeParts.getDatePart() + " " + soonestDateTimeParts.getTimeZonePart();
    } else {
      date = defaultDateTime;
    }
    return date;
  }

  /**
   * Get the promise time string based on radio button selection.
   */
  @Nullable
  public String getSelectedPromiseTime() {
    String time = defaultDateTimeParts != null ? defaultDateTimeParts.getTimePart() : null;
    // This follows the same choice rule as getSelectedPromiseDate, so the date and time returned
    // always come from the same DateTimeParts.
    if (promiseTimeOptionASAP.isChecked() && soonestDateTimeParts != null) {
      time = soonestDateTimeParts.getTimePart();
    }
    return time;
  }

  public void checkSoonestTime() {
    // Both buttons are set explicitly, so the default ends up unchecked whether or not a group
    // enforces exclusivity.
    promiseTimeOptionDefault.setChecked(false);
    promiseTimeOptionASAP.setChecked(true);
  }

  public void createView(View view) {
    promiseTimeOptionDefault = (RadioButton) view.findViewById(
        R.id.pharmacy_promise_time_option);
    promiseTimeOptionASAP = (RadioButton) view.findViewById(
        R.id.pharmacy_promise_time_option_asap);
    promiseTimeOptionDefault.setChecked(true);
  }

  public void displayPromiseTime(DateTimeParts defaultDateTimeParts,
                                 DateTimeParts soonestDateTimeParts) {
    this.defaultDateTimeParts = defaultDateTimeParts;
    this.soonestDateTimeParts = soonestDateTimeParts;

    // With null default parts the button keeps its previous text. The soonest parts are stored for
    // the getters but never shown here.
    if (defaultDateTimeParts != null) {
      // For example, a distance of 0 gives "Today after <time>", 1 gives "Tomorrow after <time>",
      // and any other value shows the date part as well.
      int daysDiff = daysDiff();
      if (daysDiff == 0) {
        promiseTimeOptionDefault.setText("Today after " + this.defaultDateTimeParts.getTimePart());
      } else if (daysDiff == 1) {
        promiseTimeOptionDefault.setText("Tomorrow after " +
            this.defaultDateTimeParts.getTimePart());
      } else {
        promiseTimeOptionDefault.setText("After " +
            this.defaultDateTimeParts.getDatePart() + " " +
            this.defaultDateTimeParts.getTimePart());
      }
    }
  }

  /**
   * Requires defaultDateTimeParts to be set. It compares today's day of year with the promise
   * date's day of year, read in the promise's time zone, and adjusts when the years differ.
   */
  public int daysDiff() {
    Date date;
    date = defaultDateTimeParts.getDateValue();
    Calendar calendar1 = Calendar.getInstance();
    int day1 = calendar1.get(Calendar.DAY_OF_YEAR);
    Calendar calendar2 = Calendar.getInstance();
    calendar2.setTime(date);
    // Changing the zone after setTime keeps the same instant, so the day and year fields are
    // computed in the promise's zone.
    calendar2.setTimeZone(TimeZone.getTimeZone(defaultDateTimeParts.getTimeZonePart()));
    int day2 = calendar2.get(Calendar.DAY_OF_YEAR);
    int yearDiff = calendar2.get(Calendar.YEAR) - calendar1.get(Calendar.YEAR);
    // For example, if today is day 365 of a 365-day year and the promise is on day 1 of the next
    // year, day2 becomes 1 + 365 = 366 and the result is 1.
    if (yearDiff == 1) {
      day2 += calendar1.getActualMaximum(Calendar.DAY_OF_YEAR);
    } else if (yearDiff == -1) {
      // When the promise falls in the previous year, the length of that year is added to today's
      // day instead.
      day1 += calendar2.getActualMaximum(Calendar.DAY_OF_YEAR);
    } else {
      // When both dates are in the same year nothing is added; gaps of two or more years are
      // approximated at 366 days per year.
      day2 += yearDiff * 366;
    }
    return Math.abs(day2 - day1);
  }
}
