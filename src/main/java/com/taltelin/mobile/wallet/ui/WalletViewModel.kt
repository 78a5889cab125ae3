package com.taltelin.mobile.wallet.ui

import androidx.lifecycle.ViewModel
import javax.inject.Inject

/**
 * The view model of the wallet screen, bound by WalletModule; the screen that reads it is not part
 * of the app yet, so it holds no state.
 */
class WalletViewModel @Inject constructor() : ViewModel()
