package com.taltelin.mobile.wallet.ui.selectcard

import androidx.lifecycle.ViewModel
import javax.inject.Inject

/**
 * The view model of the wallet's card picker, bound by WalletModule; the screen that reads it is
 * not part of the app yet, so it holds no state.
 */
class SelectCardViewModel @Inject constructor() : ViewModel()
