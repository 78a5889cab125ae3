package com.taltelin.mobile.rewards.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.taltelin.mobile.rewards.domain.FuelPointsSummary
import com.taltelin.mobile.rewards.domain.RewardsProgramTransaction
import javax.inject.Inject

/**
 * The loyalty rewards screens' state: the shopper's fuel points summaries and the transaction
 * last opened.
 */
class LoyaltyRewardsViewModel @Inject constructor() : ViewModel() {

    /** The summaries of the shopper's two fuel points programs. */
    data class ViewModelState(
        val primaryFuelPointsSummary: FuelPointsSummary = FuelPointsSummary(),
        val secondaryFuelPointsSummary: FuelPointsSummary = FuelPointsSummary()
    )

    private val state = MutableLiveData(ViewModelState())

    private val _selectedTransaction = MutableLiveData<RewardsProgramTransaction>()
    val selectedTransaction: LiveData<RewardsProgramTransaction> = _selectedTransaction

    fun stateUpdates(): LiveData<ViewModelState> = state

    fun transactionClicked(transaction: RewardsProgramTransaction) {
        _selectedTransaction.value = transaction
    }
}
