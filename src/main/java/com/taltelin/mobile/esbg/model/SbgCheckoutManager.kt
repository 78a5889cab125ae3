/*
 * Runs the two Scan Bag Go checkout calls, pricing the bag and transferring the order to self
 * checkout, and turns each outcome into one ScanBagGoCheckoutResult variant for the caller. Both
 * suspend functions switch to the IO dispatcher and run the service call synchronously with
 * execute(), so callers can invoke them from the main thread. A successful response becomes the
 * matching success variant, and a failed one is sorted by the validation code in its error detail.
 * A thrown exception becomes a generic Error. Endpoint and status code are filled only on the
 * final-price path.
 */
package com.taltelin.mobile.esbg.model

import android.content.Context
import com.taltelin.mobile.R
import com.taltelin.mobile.checkout.CheckoutService
import com.taltelin.mobile.checkout.domain.InstorePosFinalPriceRequest
import com.taltelin.mobile.checkout.domain.InstorePosFinalPriceResponse
import com.taltelin.mobile.checkout.domain.InstorePosTransferSCORequest
import com.taltelin.mobile.checkout.domain.InstorePosTransferSCOResponse
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.esbg.model.SbgCheckoutManager.ScanBagGoCheckoutResult.Error
import com.taltelin.mobile.esbg.model.SbgCheckoutManager.ScanBagGoCheckoutResult.FinalPriceSuccess
import com.taltelin.mobile.esbg.model.SbgCheckoutManager.ScanBagGoCheckoutResult.ForceToSco
import com.taltelin.mobile.esbg.model.SbgCheckoutManager.ScanBagGoCheckoutResult.MaxQuantityError
import com.taltelin.mobile.esbg.model.SbgCheckoutManager.ScanBagGoCheckoutResult.TransferToScoSuccess
import com.taltelin.mobile.http.getSanitizedResponsePath
import com.taltelin.mobile.util.app.DetailItem
import com.taltelin.mobile.util.app.RelevantEntity
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Manage Checkout model for Scan Bag Go in-store workflow
 */
class SbgCheckoutManager @Inject constructor(
    private val checkoutService: CheckoutService,
    private val context: Context,
    private val taltelinBanner: TaltelinBanner
) {

    /**
     * Send items in bag to get final price before checkout at app
     */
    suspend fun getSbgFinalPriceForBag(
        instorePosFinalPriceRequest: InstorePosFinalPriceRequest
    ): ScanBagGoCheckoutResult = withContext(Dispatchers.IO) {
        // Any exception thrown in this block becomes an Error result instead of propagating to the
        // caller.
        try {
            val clientResponse = checkoutService.posFinalPrice(
                instorePosFinalPriceRequest
            ).execute()
            if (clientResponse.isSuccessful) {
                FinalPriceSuccess(clientResponse.body())
            } else {
                // When there is no error detail, the when falls through to the else branch and
                // yields an Error with null message and title.
                val detail = clientResponse.error()?.detail
                when (detail?.validationCode) {
                    // A zero-dollar order and EAS items both send the shopper to self checkout.
                    // The message and title come from local string resources, not the server, and
                    // the HTTP status is kept as text, so 400 becomes "400".
                    DetailItem.ValidationCode.POS_ZERO_DOLLAR_ORDER,
                    DetailItem.ValidationCode.POS_EAS_ITEMS ->
                        ForceToSco(
                            context.getString(
                                R.string.sbg_final_price_force_to_sco_message,
                            ),
                            context.getString(
                                R.string.sbg_complete_at_self_checkout
                            ),
                            getSanitizedResponsePath(clientResponse, taltelinBanner),
                            clientResponse.code().toString()
                        )

                    // detail is non-null here because its validation code matched a constant. A
                    // missing message becomes an empty string and a missing title becomes "Retry".
                    DetailItem.ValidationCode.MAX_QUANTITY_ERROR ->
                        MaxQuantityError(
                            detail.userFacingMessage.orEmpty(),
                            detail.userFacingTitle ?: DEFAULT_USER_FACING_TITLE,
                            detail.relevantEntities,
                            getSanitizedResponsePath(clientResponse, taltelinBanner),
                            clientResponse.code().toString()
                        )

                    else ->
                        Error(
                            detail?.userFacingMessage,
                            detail?.userFacingTitle,
                            getSanitizedResponsePath(clientResponse, taltelinBanner),
                            clientResponse.code().toString()
                        )
                }
            }
        } catch (exception: Exception) {
            // This path uses a fixed English constant rather than a string resource. The title
            // takes the "Retry" default, and endpoint and code stay null.
            Error(NETWORK_ERROR_GET)
        }
    }

    /**
     * Transfers the order to self checkout.
     */
    suspend fun transferOrderToSCO(
        transferToSCORequest: InstorePosTransferSCORequest,
    ): ScanBagGoCheckoutResult = withContext(Dispatchers.IO) {
        try {
            val clientResponse = checkoutService.posTransferToSCO(
                transferToSCORequest
            ).execute()
            if (clientResponse.isSuccessful) {
                TransferToScoSuccess(clientResponse.body())
            } else {
                val detail = clientResponse.error()?.detail
                // Only the max-quantity code gets its own result here; zero-dollar and EAS codes
                // fall through to a plain Error on this path.
                if (detail?.validationCode == DetailItem.ValidationCode.MAX_QUANTITY_ERROR) {
                    MaxQuantityError(
                        detail.userFacingMessage.orEmpty(),
                        detail.userFacingTitle ?: DEFAULT_USER_FACING_TITLE,
                        detail.relevantEntities
                    )
                } else {
                    // Passing the title explicitly means a null title stays null rather than
                    // taking the "Retry" default.
                    Error(detail?.userFacingMessage, detail?.userFacingTitle)
                }
            }
        } catch (exception: Exception) {
            // Exceptions during transfer show localized default text instead of the fixed network
            // message used by the final-price path.
            Error(
                context.getString(R.string.sbg_sco_transfer_default_error_message),
                context.getString(R.string.sbg_sco_transfer_default_error_title)
            )
        }
    }

    /**
     * Result of a Scan Bag Go checkout request.
     */
    sealed class ScanBagGoCheckoutResult {
        data class FinalPriceSuccess(val response: InstorePosFinalPriceResponse) :
            ScanBagGoCheckoutResult()

        data class TransferToScoSuccess(val response: InstorePosTransferSCOResponse) :
            ScanBagGoCheckoutResult()

        /**
         * items carries the error detail's relevant entities unchanged.
         */
        data class MaxQuantityError(
            val errorMessage: String,
            val errorTitle: String = DEFAULT_USER_FACING_TITLE,
            val items: List<RelevantEntity>,
            val endpoint: String? = null,
            val code: String? = null
        ) : ScanBagGoCheckoutResult()

        /**
         * errorTitle falls back to "Retry" only when the argument is omitted, as in the
         * final-price catch block; an explicit null is kept.
         */
        data class Error(
            val errorMessage: String?,
            val errorTitle: String? = DEFAULT_USER_FACING_TITLE,
            val endpoint: String? = null,
            val code: String? = null
        ) : ScanBagGoCheckoutResult()

        data class ForceToSco(
            val errorMessage: String,
            val errorTitle: String,
            val endpoint: String? = null,
            val code: String? = null
        ) :
            ScanBagGoCheckoutResult()
    }

    /**
     * These constants are the fallbacks used when the server gives no message or title, or when
     * the final-price call throws.
     */
    companion object {
        const val NETWORK_ERROR_GET = "Payment is not currently available"
        const val DEFAULT_USER_FACING_TITLE = "Retry"
    }
}
