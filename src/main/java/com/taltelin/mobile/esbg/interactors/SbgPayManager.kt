/*
 * Builds a Scan, Bag & Go pay-now request from a final-price response, the bag contents and the
 * active customer profile, then submits it and maps the outcome to a sealed Result. Callers need
 * the final-price response before calling createPayRequest, and pass its output to sbgPayNow.
 * Submission runs on the IO dispatcher, and every outcome, including a thrown exception, ends as
 * Success, PaymentAuthFraudFailed or Error.
 */
package com.taltelin.mobile.esbg.interactors

import com.taltelin.mobile.checkout.CheckoutService
import com.taltelin.mobile.checkout.createorder.CheckoutContactInfo
import com.taltelin.mobile.checkout.domain.InStorePosPayNowRequest
import com.taltelin.mobile.checkout.domain.InStorePosPayNowResponse
import com.taltelin.mobile.checkout.domain.InstorePosFinalPriceResponse
import com.taltelin.mobile.checkout.domain.PaymentApplication
import com.taltelin.mobile.checkout.domain.TransactionType
import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository
import com.taltelin.mobile.esbg.extensions.toPosSubOrderItem
import com.taltelin.mobile.util.app.DetailItem

import dagger.Reusable

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Builds and submits Scan, Bag & Go pay-now requests.
 */
@Reusable
class SbgPayManager @Inject constructor(
    private val sbgBagManager: SbgBagManager,
    private val customerProfileRepository: CustomerProfileRepository,
    private val checkoutService: CheckoutService
) {

    /**
     * Performs SBG Pay now.
     *
     * @param inStorePosPayNowRequest the pay-now request to submit.
     */
    suspend fun sbgPayNow(
        inStorePosPayNowRequest: InStorePosPayNowRequest
    ) = withContext(Dispatchers.IO) {
        try {
            // execute() blocks until the response arrives, which is why the whole call is moved to
            // Dispatchers.IO.
            checkoutService.posPayNow(request = inStorePosPayNowRequest).execute()
                .run {
                    if (isSuccessful) {
                        // A null body fails this cast, and the exception is caught below as a
                        // generic network error.
                        Result.Success(body() as InStorePosPayNowResponse)
                    } else {
                        // When there is no error detail, both checks below fail and the result is
                        // Error with both message and title null, since the explicit nulls replace
                        // the default title.
                        val detail = error()?.detail
                        // Either an authorisation failure or a fraud problem area counts; the
                        // fallbacks ensure this result always has a non-null message and title.
                        if (detail?.validationCode == DetailItem.ValidationCode.PAYMENT_AUTH_FAILED ||
                            detail?.problemArea == DetailItem.ProblemArea.FRAUD
                        ) {
                            Result.PaymentAuthFraudFailed(
                                errorMessage = detail?.userFacingMessage
                                    ?: NETWORK_ERROR_GET,
                                errorTitle = detail?.userFacingTitle
                                    ?: DEFAULT_USER_FACING_TITLE
                            )
                        } else {
                            Result.Error(
                                errorMessage = detail?.userFacingMessage,
                                errorTitle = detail?.userFacingTitle
                            )
                        }
                    }
                }
        } catch (exception: Exception) {
            // Any exception thrown while sending or reading the response lands here, with the
            // default "Retry" title.
            Result.Error(errorMessage = NETWORK_ERROR_GET)
        }
    }

    /**
     * Success carries the response body, PaymentAuthFraudFailed always carries text, and Error may
     * carry nulls from the server.
     */
    sealed class Result {
        data class Success(val response: InStorePosPayNowResponse) : Result()
        data class PaymentAuthFraudFailed(val errorMessage: String, val errorTitle: String) :
            Result()

        data class Error(val errorMessage: String?, val errorTitle: String? = DEFAULT_USER_FACING_TITLE) :
            Result()
    }

    /**
     * Creates a [InStorePosPayNowRequest] request
     *
     * @param orderResponse not null [InstorePosFinalPriceResponse]
     * @param card not null [String]
     */
    suspend fun createPayRequest(
        orderResponse: InstorePosFinalPriceResponse,
        card: String
    ): InStorePosPayNowRequest {
        // The bag items are turned into POS sub-order items when the request is built below.
        val list = sbgBagManager.buildBagItems()
        // With no active profile, the loyalty card number and the contact fields are sent as empty
        // strings. A scan-bag-go order has no shipping fee or tip.
        val customerProfile = customerProfileRepository.getActiveProfile()
        // The session id, totals and validation hash are copied from the final-price response.
        val inStorePosPayNowRequest = InStorePosPayNowRequest(
            sessionId = orderResponse.sessionId,
            cardId = card,
            transactionType = TransactionType.PURCHASE,
            loyaltyId = customerProfile?.loyaltyCardNumber.orEmpty(),
            orderAmount = orderResponse.totalOrderAmount,
            appName = PaymentApplication.SCAN_BAG_GO,
            discounts = orderResponse.totalDiscounts,
            shippingFee = NO_FEE,
            tipAmount = NO_FEE,
            contactInfo = CheckoutContactInfo(
                customerProfile?.firstName.orEmpty(),
                customerProfile?.lastName.orEmpty(),
                customerProfile?.mobilePhoneNumber.orEmpty()
            ),
            items = list.toPosSubOrderItem(),
            orderValidationHash = orderResponse.orderValidationHash
        )
        return inStorePosPayNowRequest
    }

    /**
     * NO_FEE is a fixed decimal string sent as both the shipping fee and the tip.
     */
    companion object {
        const val NETWORK_ERROR_GET = "Payment was not processed"
        const val DEFAULT_USER_FACING_TITLE = "Retry"
        private const val NO_FEE = "0.00"
    }
}
