package com.taltelin.mobile.wallet.ui.listcard

import androidx.lifecycle.ViewModel
import javax.inject.Inject

/**
 * The view model of the wallet's list of saved cards, bound by WalletModule; the screen that reads
 * it is not part of the app yet, so it holds no state.
 */
class ListCardViewModel @Inject constructor() : ViewModel()
