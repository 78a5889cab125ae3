package com.taltelin.mobile.esbg.model

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.taltelin.mobile.Content
import com.taltelin.mobile.Error
import com.taltelin.mobile.Loading
import com.taltelin.mobile.Lce
import com.taltelin.mobile.checkout.domain.InStorePosPayNowRequest
import com.taltelin.mobile.checkout.domain.InStorePosPayNowResponse
import com.taltelin.mobile.esbg.interactors.SbgPayManager
import com.taltelin.mobile.util.app.ApplicationException

/**
 * Maps each pay-now request to a LiveData that runs the payment once and emits Loading, then Error
 * or Content.
 */
class SbgCheckoutViewModelSwitchMap2(private val viewModel: SbgCheckoutViewModel) :
    Function<InStorePosPayNowRequest, LiveData<Lce<InStorePosPayNowResponse>>> {

    override fun apply(request: InStorePosPayNowRequest): LiveData<Lce<InStorePosPayNowResponse>> =
        liveData {
            emit(Loading)

            val result = viewModel.sbgPayManager.sbgPayNow(request)

            when (result) {
                is SbgPayManager.Result.PaymentAuthFraudFailed -> {
                    val exception = if (viewModel.isEsbgLiteActive()) {
                        viewModel.buildEsbgLightError()
                    } else {
                        // The message's newlines become HTML line breaks, so it is presumably
                        // rendered as HTML.
                        PaymentAuthFraudException(
                            result.errorTitle,
                            result.errorMessage.replace("\n", "<br>")
                        ) // newlines become HTML line breaks
                    }
                    emit(Error(exception))
                }
                is SbgPayManager.Result.Error -> {
                    val exception = if (viewModel.isEsbgLiteActive()) {
                        viewModel.buildEsbgLightError()
                    } else {
                        ApplicationException(result.errorTitle, result.errorMessage)
                    }
                    emit(Error(exception))
                }
                is SbgPayManager.Result.Success -> {
                    // Stored before use, so the receipt save and emitted content both read the
                    // same saved response.
                    viewModel.paymentResponse = result.response
                    viewModel.saveCurrentSessionReceiptInfo(viewModel.paymentResponse)

                    // Content is emitted before the state moves to confirmation and the bag items
                    // are dropped.
                    emit(Content(viewModel.paymentResponse))
                    viewModel.updateCheckoutState(SbgCheckoutState.Confirmation())
                    viewModel.dropScanBagGoBagItems()
                }
            }
        }
}
