/*
 * Reads the CHECKOUT_ALERT bootstrap feature from ConfigurationComponent: one method reports
 * whether it is enabled, and the other two split its string value into a message part and a link
 * part.
 */
package com.taltelin.mobile.cart.ui.cart

import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.context.TaltelinContext

class CheckoutAlertUtil {
    companion object {

        // The feature value holds the message after MSG_BLOCK and the link after URL_BLOCK
        private const val MSG_BLOCK = "#MSG#"
        private const val URL_BLOCK = "#URL#"

        @JvmStatic
        fun isCheckoutAlertToggleEnabled(taltelinContext: TaltelinContext): Boolean {
            return taltelinContext.getComponent(ConfigurationComponent::class.java)
                .isBootstrapFeatureEnabled(BootstrapFeatureWrapper.BootstrapFeature.CHECKOUT_ALERT)
        }

        @JvmStatic
        fun getCheckoutAlertInfo(taltelinContext: TaltelinContext): String {
            val checkoutAlert = taltelinContext.getComponent(ConfigurationComponent::class.java)
                .getBootstrapFeatureValue(BootstrapFeatureWrapper.BootstrapFeature.CHECKOUT_ALERT)
                ?: ""

            // A missing value becomes "", so the result is empty. Because substringAfter and
            // substringBefore return the whole string when their marker is absent, a value with no
            // markers is used entirely as the message. For example, "#MSG#Sale today#URL#L" gives
            // "Sale today".
            return checkoutAlert.substringAfter(MSG_BLOCK).substringBefore(URL_BLOCK)
        }

        @JvmStatic
        fun getCheckoutAlertURL(taltelinContext: TaltelinContext): String {
            val checkoutAlert = taltelinContext.getComponent(ConfigurationComponent::class.java)
                .getBootstrapFeatureValue(BootstrapFeatureWrapper.BootstrapFeature.CHECKOUT_ALERT)
                ?: ""

            // For the same example this gives "L". Without URL_BLOCK the whole value is returned,
            // which the fragment then bannerizes and checks with URLUtil.isValidUrl.
            return checkoutAlert.substringAfter(URL_BLOCK)
        }
    }
}
