package com.taltelin.mobile.moreinfo

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import com.adobe.mobile.Visitor
import com.taltelin.mobile.R
import com.taltelin.mobile.analyticsmanager.AnalyticsManager
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.InitAppScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateScenario
import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.databinding.AboutBinding
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.ui.ViewBindingFragment
import com.taltelin.mobile.util.IntentUtil
import com.taltelin.mobile.util.app.ApplicationEnvironmentComponent
import java.util.Date
import javax.inject.Inject

class AboutFragment : ViewBindingFragment<AboutBinding>(AboutBinding::inflate) {

    @Inject
    lateinit var configuration: ConfigurationComponent

    @Inject
    lateinit var environment: ApplicationEnvironmentComponent

    @Inject
    lateinit var lafSelectors: LAFSelectors

    @Inject
    internal lateinit var openSourceAttribution: OpenSourceAttribution

    @Inject
    lateinit var banner: TaltelinBanner

    @Inject
    internal lateinit var analyticsManager: AnalyticsManager

    /**
     * Resolved once, on first read. The button label and the dial listener therefore use the same
     * number, even if the selector's answer changes later.
     */
    private val supportPhone: String by lazy {
        if (lafSelectors.hideStoreBasedFeatures()) {
            banner.eCommerceSupportPhone
        } else {
            banner.supportPhone
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            appVersion.text = "Version 33.2"
            buildNumber.text = getString(R.string.build_number_template, "3733000")

            aboutCustomerSupportButton.text = getString(R.string.about_support_phone_number, supportPhone)
            aboutCustomerSupportButton.setOnClickListener {
                // A null package manager counts as no telephony. The flag and the number go to
                // IntentUtil, which builds the dial intent.
                val hasTelephony = requireContext().packageManager?.hasSystemFeature(PackageManager.FEATURE_TELEPHONY) ?: false
                startActivity(IntentUtil.buildIntentForDialingPhoneNumber(hasTelephony, supportPhone))
            }

            aboutPrivacyPolicyButton.setOnClickListener {
                openUrl(
                    banner.privacyPolicyUrl,
                    getString(R.string.taltelin_privacy_policy)
                )
            }

            aboutTermsAndConditionsButton.setOnClickListener {
                openUrl(
                    getString(R.string.url_terms_and_conditions),
                    getString(R.string.taltelin_terms_and_conditions)
                )
            }

            aboutCreditsButton.setOnClickListener { openSourceAttribution.show(requireContext()) }
            aboutPharmacyPrivacyNoticeButton.setOnClickListener {
                openUrl(
                    banner.pharmacyPrivacyPolicyUrl,
                    getString(R.string.pharmacy_privacy_notice_text)
                )
            }

            // Both conditions must hold. For example, with the pharmacy feature on but
            // hideStoreBasedFeatures true, the button is hidden. Its click listener is attached
            // either way.
            aboutPharmacyPrivacyNoticeButton.isVisible = configuration.isBootstrapFeatureEnabled(
                BootstrapFeatureWrapper.BootstrapFeature.PHARMACY_FEATURE_ID
            ) && !lafSelectors.hideStoreBasedFeatures()

            // Runs on every view creation, so a recreated view sends this event again.
            val initialAnalytics = InitAppScenario(AnalyticsPageName.Settings.About)
            analyticsManager.sendScenarioAnalytics(initialAnalytics)
        }
    }

    // Reports the exit to the web page before opening the plain URL
    private fun openUrl(url: String, analyticsContext: String) {
        val adobeVisitorIDURL = Visitor.appendToURL(url)
        // All three openUrl callers (privacy, terms and pharmacy) report under this component.
        // Only the custom usage context string tells them apart.
        val componentName = ComponentName.PrivacyDisclosure
        val myAnalyticsContext = UsageContext.Custom(analyticsContext)
        val analyticsStartNavigationData = StartNavigateScenario(
            AnalyticsPageName.Settings.About,
            componentName,
            myAnalyticsContext,
            StartNavigateExitApp.IsLeavingApp(adobeVisitorIDURL)
        )
        // Sent before startActivity, so the event is queued while this fragment is still in front.
        analyticsManager.sendScenarioAnalytics(analyticsStartNavigationData)
        startActivity(IntentUtil.buildIntentForOpeningWebpage(url))
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Sets the title on the host activity, which needs the activity to be attached, as it is
        // by the time this callback runs.
        requireActivity().setTitle(R.string.action_bar_about_description)
    }

    override fun onResume() {
        super.onResume()
        binding.apply {
            // Formatted with the current Date on every resume, so a screen reopened after the date
            // changes shows the new value.
            aboutCopyright.text = getString(R.string.about_copyright, Date())
            // The label shows only outside production. Its text is still set in production but
            // stays hidden there.
            aboutEnvironment.visibility = if (!environment.isProduction()) View.VISIBLE else View.GONE
            aboutEnvironment.text = getString(R.string.about_environment, environment.getCurrentApplicationEnvironment().name)
        }
    }
}
