package com.taltelin.mobile.esbg.ui.presenter

/**
 * The screen that shows scan-bag-go's welcome, told how the shopper leaves it.
 */
interface SbgModalityListener {
    /** The shopper closed the welcome without starting. */
    fun onClose()

    /** The shopper is ready to scan. */
    fun onGetStarted()
}
