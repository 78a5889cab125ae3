package com.taltelin.mobile.esbg.model

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.taltelin.mobile.Content
import com.taltelin.mobile.Error
import com.taltelin.mobile.Lce
import com.taltelin.mobile.Loading
import com.taltelin.mobile.checkout.domain.InstorePosFinalPriceResponse
import com.taltelin.mobile.util.app.ApplicationException
import kotlinx.coroutines.launch

/**
 * Maps each dual-card status change to a fresh final-price LiveData; the status value itself is
 * not read inside the block.
 */
class SbgCheckoutViewModelSwitchMap1(private val viewModel: SbgCheckoutViewModel) :
    Function<Boolean, LiveData<Lce<InstorePosFinalPriceResponse>>> {

    /**
     * Always emits Loading first, then exactly one Error or Content, and finally refreshes the pay
     * button whatever the outcome.
     */
    override fun apply(isDualCardStatus: Boolean): LiveData<Lce<InstorePosFinalPriceResponse>> =
        liveData(block = {
            emit(Loading)

            val bagId = viewModel.bagManager.getSessionId()

            // Fraud logs are sent in the background; the checkout does not wait for them
            viewModel.viewModelScope.launch {
                // Launched on viewModelScope rather than the liveData scope, so the logs still go
                // out if observers stop and the liveData block is cancelled.
                viewModel.inAuthFraudService.sendLogs(bagId)
            }

            when (val result = viewModel.sbgCheckoutManager.getSbgFinalPriceForBag(viewModel.bagManager.createBagRequest(bagId))) {
                is SbgCheckoutManager.ScanBagGoCheckoutResult.ForceToSco -> {
                    viewModel.sendServiceErrorsAnalytic(
                        result.errorMessage,
                        result.endpoint,
                        result.code
                    )

                    // With the lite flow active, the lite error replaces the self-checkout
                    // redirect.
                    emit(
                        Error(
                            if (viewModel.isEsbgLiteActive()) {
                                viewModel.buildEsbgLightError()
                            } else {
                                ForceToScoException(result.errorTitle, result.errorMessage)
                            }
                        )
                    )
                }
                is SbgCheckoutManager.ScanBagGoCheckoutResult.MaxQuantityError -> {
                    // Unlike the other failures, this one records a display alert rather than a
                    // service error.
                    viewModel.fireDisplayAlertAnalytic(result.errorMessage)
                    emit(
                        Error(
                            MaxQuantityItemException(
                                result.errorTitle,
                                result.errorMessage,
                                result.items
                            )
                        )
                    )
                }
                is SbgCheckoutManager.ScanBagGoCheckoutResult.Error -> {
                    // Order matters: the lite check comes before the retry budget, so lite errors
                    // never consume a retry.
                    when {
                        viewModel.isEsbgLiteActive() -> {
                            emit(Error(viewModel.buildEsbgLightError()))
                        }
                        // While retries remain, a plain error is shown; each one spends a retry,
                        // and once retryCount reaches zero the same failure sends the shopper to
                        // self-checkout instead.
                        viewModel.retryCount > 0 -> {
                            viewModel.retryCount--
                            viewModel.sendServiceErrorsAnalytic(
                                result.errorMessage,
                                result.endpoint,
                                result.code
                            )

                            emit(
                                Error(
                                    ApplicationException(
                                        result.errorTitle,
                                        result.errorMessage
                                    )
                                )
                            )
                        }
                        else -> {
                            viewModel.sendServiceErrorsAnalytic(
                                result.errorMessage,
                                result.endpoint,
                                result.code
                            )

                            emit(
                                Error(
                                    ForceToScoException(result.errorTitle, result.errorMessage)
                                )
                            )
                        }
                    }
                }
                is SbgCheckoutManager.ScanBagGoCheckoutResult.FinalPriceSuccess -> {
                    emit(Content(result.response))
                }
            }

            viewModel.updatePayButtonState()
        })
}
