package com.taltelin.mobile.customer.profile.model

/**
 * The customer's profile as saved on the device.
 *
 * @property userId the customer's user id, as the services send it (in braces)
 * @property authenticatedWithShopperCard whether the customer has linked a shopper card
 */
data class CustomerProfileEntity(
    val userId: String?,
    val firstName: String?,
    val lastName: String?,
    val emailAddress: String?,
    val mobilePhoneNumber: String?,
    val homePhoneNumber: String?,
    val loyaltyCardNumber: String?,
    val preferredDivisionNumber: String?,
    val preferredStoreNumber: String?,
    val authenticatedWithShopperCard: Boolean
)
