package com.taltelin.mobile.home.carousels.domain

/**
 * State of the Ways to Save section of the
 * Home screen
 */
enum class WaysToSaveState {
    /**
     * LOADING is also the state that any non-offer value falls back to in WaysToSaveViewModel.
     */
    LOADING,
    COUPONS,
    WEEKLY_ADS
}
