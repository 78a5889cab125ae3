/*
 * Sets up Google Pay for checkout: it creates a payments client, asks whether the user can pay,
 * and builds the payment request for a given price. A caller gets a client from
 * providePaymentsClient and passes it to isGooglePayAvailable, which reports through a callback
 * once the readiness task finishes. The request builder needs no client. It reads the fixed
 * gateway and merchantId fields, which are the only state the class keeps besides its context.
 */
package com.taltelin.mobile.checkout.payment

import android.util.Log
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.wallet.CardRequirements
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.PaymentDataRequest
import com.google.android.gms.wallet.PaymentMethodTokenizationParameters
import com.google.android.gms.wallet.PaymentsClient
import com.google.android.gms.wallet.TransactionInfo
import com.google.android.gms.wallet.Wallet
import com.google.android.gms.wallet.WalletConstants
import com.taltelin.mobile.FeatureSet
import com.taltelin.mobile.configuration.ConfigurationClient
import com.taltelin.mobile.context.TaltelinContext
import java.math.BigDecimal
import java.util.Arrays
import javax.inject.Inject

/**
 * This class contains helper methods for interacting with Google Pay
 */
class GooglePaymentsProvider @Inject constructor(
    val taltelinContext: TaltelinContext
) {
    /**
     * Sent as the "gateway" tokenization parameter in buildGooglePaymentDataRequest.
     */
    private val gateway = "worldpay"
    /**
     * Sent with gateway as the "gatewayMerchantId" tokenization parameter.
     */
    private val merchantId = "YOUR_GATEWAY_MERCHANT_ID"

    fun providePaymentsClient(): PaymentsClient {

        // The feature toggle is read on each call, so each client's environment is fixed when it
        // is built. A client built before the toggle changes keeps its old environment.
        val walletOptions = Wallet.WalletOptions.Builder()
            .setEnvironment(
                if (ConfigurationClient.isFeatureToggleEnabled(
                        taltelinContext,
                        FeatureSet.FeatureToggle.FEATURE_TOGGLE_GOOGLE_PAY_ENV_TEST
                    )
                ) WalletConstants.ENVIRONMENT_TEST
                else WalletConstants.ENVIRONMENT_PRODUCTION
            ).build()

        // Built from the application context, not from a context supplied by the caller.
        return Wallet.getPaymentsClient(taltelinContext.getApplicationContext(), walletOptions)
    }

    fun isGooglePayAvailable(paymentsClient: PaymentsClient, lambda: (available: Boolean) -> Unit) {
        // Readiness is checked only for tokenized cards, the same method the payment request
        // allows.
        val request = IsReadyToPayRequest.newBuilder()
            .addAllowedPaymentMethod(WalletConstants.PAYMENT_METHOD_TOKENIZED_CARD).build()
        val task = paymentsClient.isReadyToPay(request)
        // The answer arrives through the completion listener rather than as a return value.
        task.addOnCompleteListener { continuation ->
            try {
                // Passing ApiException::class.java makes getResult rethrow a failure of that type,
                // so the catch below turns it into false.
                val result = continuation.getResult(ApiException::class.java)
                lambda(result)

            } catch (error: ApiException) {
                // The callback gets false and the error is logged, so the caller still
                // hears that Google Pay is unavailable.
                lambda(false)
                Log.w("GooglePaymentsProvider", error.localizedMessage, error)
            }
        }
    }

    /**
     * The total is estimated and in USD. The price goes in through BigDecimal.toString, so 12.50
     * stays "12.50" with its scale. Six card networks are allowed, and tokens are issued through
     * the payment gateway named by the gateway and merchantId fields.
     */
    fun buildGooglePaymentDataRequest(price: BigDecimal): PaymentDataRequest {
        return PaymentDataRequest.newBuilder()
            .setTransactionInfo(
                TransactionInfo.newBuilder()
                    .setTotalPriceStatus(WalletConstants.TOTAL_PRICE_STATUS_ESTIMATED)
                    .setTotalPrice(price.toString())
                    .setCurrencyCode("USD")
                    .build()
            )
            .addAllowedPaymentMethod(WalletConstants.PAYMENT_METHOD_TOKENIZED_CARD)
            .setCardRequirements(
                CardRequirements.newBuilder()
                    .addAllowedCardNetworks(
                        Arrays.asList(
                            WalletConstants.CARD_NETWORK_AMEX,
                            WalletConstants.CARD_NETWORK_VISA,
                            WalletConstants.CARD_NETWORK_DISCOVER,
                            WalletConstants.CARD_NETWORK_MASTERCARD,
                            WalletConstants.CARD_NETWORK_INTERAC,
                            WalletConstants.CARD_NETWORK_JCB)
                    )
                    .build()
            )
            // must add token specification (includes gateway and merchant identifiers)
            .setPaymentMethodTokenizationParameters(
                PaymentMethodTokenizationParameters.newBuilder()
                    .setPaymentMethodTokenizationType(WalletConstants.PAYMENT_METHOD_TOKENIZATION_TYPE_PAYMENT_GATEWAY)
                    .addParameter("gateway", gateway)
                    .addParameter("gatewayMerchantId", merchantId)
                    .build()
            )
            .build()
    }
}
