package com.taltelin.mobile.customer.profile.model

/**
 * The signed-in customer's profile: the id the services know it by and the saved
 * [customerProfile], whose fields it shows.
 */
data class CustomerProfile(
    val profileId: String,
    val customerProfile: CustomerProfileEntity
) {
    val userId: String? get() = customerProfile.userId
    val firstName: String? get() = customerProfile.firstName
    val lastName: String? get() = customerProfile.lastName
    val emailAddress: String? get() = customerProfile.emailAddress
    val mobilePhoneNumber: String? get() = customerProfile.mobilePhoneNumber
    val loyaltyCardNumber: String? get() = customerProfile.loyaltyCardNumber
    val preferredDivisionNumber: String? get() = customerProfile.preferredDivisionNumber
    val preferredStoreNumber: String? get() = customerProfile.preferredStoreNumber
    val authenticatedWithShopperCard: Boolean get() = customerProfile.authenticatedWithShopperCard
}
