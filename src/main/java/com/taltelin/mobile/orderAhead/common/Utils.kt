package com.taltelin.mobile.orderAhead.common

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import com.taltelin.mobile.R
import com.taltelin.mobile.orderAhead.provider.domain.model.BaseModel
import com.taltelin.mobile.util.log.Log
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.Triple

/**
 * Utility object for order ahead
 *
 */
object Utils {
    private val LOG_TAG = Utils::class.java.simpleName

    /**
     * Utility function for launching a google map direction based on destination coordinates (latitude, longitude)
     *
     * @param context
     * @param latitude latitude for destination
     * @param longitude longitude for destination
     */
    fun directionInGoogleMap(context: Context, latitude: Double, longitude: Double) {
        try {
            // The string resource is formatted with latitude then longitude, so its placeholders
            // must take two numbers in that order.
            val uri: String = context.getString(R.string.google_map_direction_url, latitude, longitude)
            val gmmIntentUri = Uri.parse(uri)
            // Failures here, such as no app able to handle the intent, are caught and logged so
            // the caller never sees an exception.
            context.startActivity(Intent(Intent.ACTION_VIEW, gmmIntentUri))
        } catch (e: Exception) {
            Log.e(LOG_TAG, e.toString())
            e.printStackTrace()
        }
    }

    /**
     * Get formatted double value in currency
     *
     * @param value raw double value to be formatted
     * @return currency formatted double value
     */
    fun getFormattedDoubleValue(value: Double): String {
        // Always formats as US dollars whatever the device locale, for example 3.5 becomes
        // "$3.50".
        return NumberFormat.getCurrencyInstance(Locale.US).format(value)
    }

    /**
     * Utility function to format date out of epoch time in millisecond
     *
     * @param dateMills epoch time in millisecond
     * @param dateTimeFormat date and time format support
     *
     * @return formatted date string
     */
    fun formatDate(dateMills: Long, dateTimeFormat: String): String {
        // The pattern is applied with the device locale, so month and day names follow the user's
        // language.
        return SimpleDateFormat(dateTimeFormat, Locale.getDefault()).format(dateMills)
    }

    /**
     * Get date picker dialog
     *
     * @param context
     * @param time minimum, selected and maximum date in milliseconds
     * @param listener
     * @return [DatePickerDialog]
     *
     */
    fun getDatePickerDialog(
        context: Context,
        time: Triple<Long, Long, Long>,
        listener: DatePickerDialog.OnDateSetListener
    ): DatePickerDialog {

        val selectedCalender = Calendar.getInstance().apply {
            // The calendar is set to the selected time (second element) only to pull out the year,
            // month and day for the dialog's initial date.
            timeInMillis = time.second
        }

        return DatePickerDialog(
            context, R.style.DatePickerDialogTheme, listener, selectedCalender.get(
                Calendar.YEAR
            ),
            selectedCalender.get(Calendar.MONTH),
            selectedCalender.get(Calendar.DAY_OF_MONTH)
        ).also { datePickerDialog ->
            datePickerDialog.datePicker.also {
                // Minimum and maximum limits come from the first and third elements; the selected
                // time is expected to lie between them.
                it.minDate = time.first
                it.maxDate = time.third
            }
        }
    }

    /**
     * Utility function to span the String in TextView to bold
     *
     * @param text
     * @param spanText
     * @return [SpannableStringBuilder]
     */
    fun spanTextViewBold(text: String, spanText: String): SpannableStringBuilder {
        val spannable = SpannableStringBuilder(text)
        // If spanText does not occur in text, indexOf gives -1 and setSpan receives a negative
        // start; only the first occurrence is made bold.
        val spanFrom = text.indexOf(spanText)
        val spanTo = spanFrom + spanText.length
        spannable.setSpan(
            StyleSpan(Typeface.BOLD),
            spanFrom, spanTo, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannable
    }

    /**
     * Utility function to get common error message based on [BaseModel.ErrorType]
     *
     * @param baseModel Generic model for all remote data source
     * @return displayed error message [String]
     */
    fun getErrorMessage(context: Context, baseModel: BaseModel) : String {
        return when (baseModel.errorType) {
            BaseModel.ErrorType.API -> {
                // For API errors the message from the model is shown as is, while the other types
                // use local strings.
                baseModel.errorMessage
            }
            BaseModel.ErrorType.UNKNOWN -> {
                context.getString(R.string.unknown_error_message)
            }
            BaseModel.ErrorType.NETWORK -> {
                context.getString(R.string.order_ahead_no_network_msg)
            }
        }
    }

    /**
     * Show message alert
     * @param context Activity context
     * @param title alert title
     * @param message alert message
     */
    fun showMessageAlert(context: Context, title: String? = null, message: String) {
        val builder = AlertDialog.Builder(context)
            .setMessage(message)
            .setCancelable(true)
            .setNegativeButton(R.string.common_ok, null)

        // The title is only set when one is given, so a null title leaves the dialog with no title
        // bar text.
        title?.let {
            builder.setTitle(it)
        }

        builder.create().show()
    }
}
