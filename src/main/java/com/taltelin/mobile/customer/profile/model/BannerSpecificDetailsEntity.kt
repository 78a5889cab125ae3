package com.taltelin.mobile.customer.profile.model

/**
 * [BannerSpecificDetails] as saved on the device; a null flag was never set.
 */
data class BannerSpecificDetailsEntity(
    val communityRewardsEnabled: Boolean?
)
