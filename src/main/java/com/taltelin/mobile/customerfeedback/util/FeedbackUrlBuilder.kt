package com.taltelin.mobile.customerfeedback.util

import android.content.Context
import android.net.Uri
import com.taltelin.mobile.R
import com.taltelin.mobile.banner.BannerizeHelper
import com.taltelin.mobile.context.TaltelinBanner
import javax.inject.Inject

/**
 * Builds the address of the banner's feedback survey page, carrying where the shopper came from,
 * the feedback they gave on the card and the device's form factor.
 */
class FeedbackUrlBuilder @Inject constructor(
    private val context: Context,
    private val banner: TaltelinBanner
) {

    /**
     * The screens that open the survey, as the survey receives them.
     */
    enum class Referrer(val typeString: String) {
        ESBG("ESBG"),
        FUEL_PAY("FuelPay")
    }

    private var isFormFactorSmall = true
    private var referrer = ""
    private var feedback = ""

    fun withIsFormFactorSmall(isFormFactorSmall: Boolean) = apply { this.isFormFactorSmall = isFormFactorSmall }

    fun withReferrer(referrer: String) = apply { this.referrer = referrer }

    fun withFeedback(feedback: String) = apply { this.feedback = feedback }

    /**
     * @return the survey address; a blank referrer or feedback is left out of it
     */
    fun build(): String {
        val url = Uri.parse(BannerizeHelper.bannerizeUrl(context.getString(R.string.feedback_survey_url), banner))
            .buildUpon()
        if (referrer.isNotBlank()) url.appendQueryParameter(PARAM_REFERRER, referrer)
        if (feedback.isNotBlank()) url.appendQueryParameter(PARAM_FEEDBACK, feedback)
        url.appendQueryParameter(PARAM_FORM_FACTOR, if (isFormFactorSmall) FORM_FACTOR_PHONE else FORM_FACTOR_TABLET)
        return url.build().toString()
    }

    private companion object {
        const val PARAM_REFERRER = "referrer"
        const val PARAM_FEEDBACK = "feedback"
        const val PARAM_FORM_FACTOR = "formFactor"
        const val FORM_FACTOR_PHONE = "phone"
        const val FORM_FACTOR_TABLET = "tablet"
    }
}
