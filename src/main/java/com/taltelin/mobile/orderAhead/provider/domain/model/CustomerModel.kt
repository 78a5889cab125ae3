/*
 * Holds a customer's contact details and notification preferences.
 */
package com.taltelin.mobile.orderAhead.provider.domain.model

data class CustomerModel(
        var id: String? = null,
        var name: String? = null,
        var homePhoneNumber: String? = null,
        var mobilePhoneNumber: String? = null,
        var email: String? = null,
        var loyaltyCard: String? = null,
        var isSubscribeSMSNotification: Boolean = false,
        var isSubscribeEmailNotification: Boolean = true
) : BaseModel() {

    /**
     * The home number is used only when the mobile number is null, so an empty mobile string still
     * wins.
     */
    val mobileNumber: String?
        get() = if (mobilePhoneNumber == null) homePhoneNumber else mobilePhoneNumber
}
