package com.taltelin.mobile.rewards.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.mobile.R
import com.taltelin.mobile.rewards.domain.FuelPointsSummary
import com.taltelin.mobile.rewards.domain.RewardsProgramTransaction
import com.taltelin.mobile.rewards.service.FuelPointsApi
import com.taltelin.mobile.rewards.service.FuelPointsProgramContract
import com.taltelin.mobile.user.TaltelinUserManagerComponent
import kotlinx.coroutines.launch
import java.time.LocalDate
import javax.inject.Inject

/**
 * The loyalty rewards screens' state: the shopper's fuel points summaries, loaded from the loyalty
 * service, and the transaction last opened.
 */
class LoyaltyRewardsViewModel @Inject constructor(
    private val fuelPointsApi: FuelPointsApi,
    private val userManagerComponent: TaltelinUserManagerComponent
) : ViewModel() {

    /** The summaries of the shopper's two fuel points programs. */
    data class ViewModelState(
        val primaryFuelPointsSummary: FuelPointsSummary = FuelPointsSummary(),
        val secondaryFuelPointsSummary: FuelPointsSummary = FuelPointsSummary()
    ) {
        /** The points of both programs, earned less redeemed. */
        val totalPoints: Int
            get() = (primaryFuelPointsSummary.transactions + secondaryFuelPointsSummary.transactions).sumOf { it.points }
    }

    private val state = MutableLiveData<ViewModelState>()

    private val _selectedTransaction = MutableLiveData<RewardsProgramTransaction>()
    val selectedTransaction: LiveData<RewardsProgramTransaction> = _selectedTransaction

    private val _message = MutableLiveData<Int?>()

    /** Why no points are shown (signed out, or the service failed), or null once they are. */
    val message: LiveData<Int?> = _message

    fun stateUpdates(): LiveData<ViewModelState> = state

    /** Loads the signed-in shopper's fuel points; a signed-out shopper is told to sign in. */
    fun loadFuelPoints() {
        if (!userManagerComponent.isAuthenticated) {
            _message.value = R.string.loyalty_rewards_sign_in
            return
        }
        viewModelScope.launch {
            try {
                val points = fuelPointsApi.getFuelPoints()
                state.value = ViewModelState(points.primary.toSummary(), points.secondary.toSummary())
                _message.value = null
            } catch (e: Exception) {
                _message.value = R.string.loyalty_rewards_unavailable
            }
        }
    }

    fun transactionClicked(transaction: RewardsProgramTransaction) {
        _selectedTransaction.value = transaction
    }

    private fun FuelPointsProgramContract?.toSummary() = FuelPointsSummary(
        this?.transactions.orEmpty().map { RewardsProgramTransaction(LocalDate.parse(it.date), it.description, it.points) }
    )
}
