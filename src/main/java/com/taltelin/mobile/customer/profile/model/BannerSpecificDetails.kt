package com.taltelin.mobile.customer.profile.model

/**
 * What the customer's profile says for one banner.
 */
data class BannerSpecificDetails(
    val isCommunityRewardsEnabled: Boolean
)
