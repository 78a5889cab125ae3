/*
 * Runs the step that hands a scan-bag-go bag over to a self-checkout terminal. Observers read
 * LiveData for the scanner state, onboarding events, the transfer result and the estimated total.
 * On creation it waits briefly, stops the camera and shows onboarding. Each captured barcode is
 * checked as a terminal code, then turned into a transfer request from the bag session id and the
 * scanned contents. That request is sent through the checkout manager, and the outcome is posted
 * as Loading, then Content or Error. Analytics scenarios, all tagged with the ScalePairing page,
 * record success, errors and user taps along the way.
 */
package com.taltelin.mobile.esbg.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.taltelin.analytics.BannerAnalytics
import com.taltelin.analytics.scenarios.SubmitOrder
import com.taltelin.analytics.values.AppPageName
import com.taltelin.barcade.Scanner
import com.taltelin.barcade.scannable.Barcode
import com.taltelin.mobile.Content
import com.taltelin.mobile.Error
import com.taltelin.mobile.Lce
import com.taltelin.mobile.Loading
import com.taltelin.mobile.analytics.isDeliveryAvailable
import com.taltelin.mobile.analytics.isPickupAvailable
import com.taltelin.mobile.analytics.isShipAvailable
import com.taltelin.mobile.analytics.toAnalyticsCategoryIds
import com.taltelin.mobile.analytics.toAnalyticsModality
import com.taltelin.mobile.analytics.events.util.AnalyticStringFormatter
import com.taltelin.mobile.analytics.transform.buildForSbg
import com.taltelin.mobile.analytics.transform.toLegacySubmitOrderProduct
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.objects.ErrorObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.BasketIDType
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductValueBuilder
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ContinueCheckoutComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ContinueCheckoutScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.DisplayAlertMessage
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.DisplayAlertScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.InitAppScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.SubmitOrderComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.SubmitOrderFulfillmentMethod
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.SubmitOrderScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.UserConstraintErrorScenario
import com.taltelin.mobile.checkout.domain.InstorePosTransferSCORequest
import com.taltelin.mobile.checkout.domain.InstorePosTransferSCOResponse
import com.taltelin.mobile.esbg.extensions.toResult
import com.taltelin.mobile.esbg.interactors.SbgBagManager
import com.taltelin.mobile.esbg.model.SbgCheckoutManager.ScanBagGoCheckoutResult
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.scanner.util.BarcodeSymbologyConverter
import com.taltelin.mobile.util.app.ApplicationException
import com.taltelin.mobile.viewmodel.SingleLiveEvent

import javax.inject.Inject

import kotlinx.coroutines.delay
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import me.dm7.barcodescanner.zbar.Result

/**
 * View model for transferring the scan-bag-go order to a self-checkout terminal
 * after scanning the terminal barcode.
 */
public class SbgTransferToScoViewModel @Inject public constructor(
    private val sbgCheckoutManager: SbgCheckoutManager,
    private val sbgBagManager: SbgBagManager,
    private val bannerAnalytics: BannerAnalytics
) : ViewModel() {

    /**
     * Set by onScanReceived just before onTransferToSco reads it, so that call order matters.
     * onTransferToSco returns without posting anything while this is null. The field keeps the
     * last request after the transfer finishes.
     */
    private var scoTransferRequest: InstorePosTransferSCORequest? = null

    private val _estimatedTotal = MutableLiveData<String?>()

    /**
     * The Sbg Bag Estimated total amount.
     */
    public val estimatedTotal: LiveData<String?>
        get() = _estimatedTotal

    /**
     * Each transfer posts Loading first, then one terminal state: Content with the response, or
     * Error wrapping either MaxQuantityItemException or ApplicationException.
     */
    private val _transferTOScoLiveData = MutableLiveData<Lce<InstorePosTransferSCOResponse>>()

    /**
     * Result of transferOrderToSco API.
     */
    public val transferTOScoLiveData: LiveData<Lce<InstorePosTransferSCOResponse>>
        get() = _transferTOScoLiveData

    /**
     * True asks the view to start camera scanning and false to stop it. onActivityCreate and every
     * valid terminal scan post false.
     */
    private val _startScoScanner = SingleLiveEvent<Boolean>()

    /**
     * Trigger to start or stop the camera scan.
     */
    public val startScoScanner: SingleLiveEvent<Boolean> = _startScoScanner

    /**
     * Fired with call() and no payload once the settling delay in onActivityCreate has passed.
     */
    private val _showTransferToScoOnBoarding = SingleLiveEvent<Unit>()

    public val showTransferToScoOnBoarding: LiveData<Unit>
        get() = _showTransferToScoOnBoarding

    /**
     * Carries onboarding actions passed to onScoOnBoardingAction, including InvalidTerminalBarcode
     * from onScanReceived. As a plain MutableLiveData it keeps its last value, so a new observer
     * receives the most recent action.
     */
    private val _onBoardingCommunicator = MutableLiveData<ScoOnBoardingCommunicator>()
    public val onBoardingCommunicator: LiveData<ScoOnBoardingCommunicator>
        get() = _onBoardingCommunicator

    /**
     * With retry true the launched job does nothing. Otherwise it suspends for SETTLING_DELAY (500
     * ms), stops the scanner and then fires the onboarding event, in that order. The returned Job
     * lets callers wait for it or cancel it.
     */
    public fun onActivityCreate(retry: Boolean = false): Job {
        return viewModelScope.launch {
            if (!retry) {
                delay(SETTLING_DELAY)
                updateScannerStatus(false)
                _showTransferToScoOnBoarding.call()
            }
        }
    }

    /**
     * Uses postValue, so it may be called from a background coroutine; observers receive the value
     * on the main thread.
     */
    public fun updateScannerStatus(start: Boolean) {
        _startScoScanner.postValue(start)
    }

    public fun onScoOnBoardingAction(scoCommunicator: ScoOnBoardingCommunicator) {
        _onBoardingCommunicator.postValue(scoCommunicator)
    }

    /**
     * Only Captured events reach onScanReceived, after the Barcode is converted into a zbar Result
     * by toResult. Error events are dropped without any state change.
     */
    public fun processScanEvent(event: Scanner.Event<Barcode>) {
        when (event) {
            is Scanner.Event.Captured -> {
                val res = event.data.toResult()
                onScanReceived(res)
            }
            is Scanner.Event.Error -> {
            }
        }
    }

    /**
     * An invalid code posts InvalidTerminalBarcode and returns without touching the scanner, so
     * scanning stays in its current state. A valid code stops the scanner, stores a new request
     * and then runs the transfer inside the same coroutine.
     */
    public fun onScanReceived(result: Result): Job {
        return viewModelScope.launch {
            // Check that barcode is a terminal
            val validTerminal: Boolean = BarcodeSymbologyConverter.isTerminalBarcode(result)
            if (!validTerminal) {
                onScoOnBoardingAction(ScoOnBoardingCommunicator.InvalidTerminalBarcode)
                return@launch
            }

            // The camera is stopped before the request is built and sent, so no further captures
            // arrive while this transfer is in progress.
            updateScannerStatus(false)

            val posTerminalScannedCode = result.contents
            // The request pairs the current bag session id with the raw scanned contents. It goes
            // through the field rather than a parameter because onTransferToSco reads
            // scoTransferRequest.
            scoTransferRequest = sbgBagManager.createTransferToScoRequest(sbgBagManager.sessionId, posTerminalScannedCode)

            onTransferToSco()
        }
    }

    /**
     * Suspends until the checkout manager answers and maps each result type to one LiveData state
     * plus one analytics event.
     */
    private suspend fun onTransferToSco() {
        val scoTransferReq = scoTransferRequest ?: return

        _transferTOScoLiveData.postValue(Loading)

        when (val transferResult = sbgCheckoutManager.transferOrderToSCO(scoTransferReq)) {
            is ScanBagGoCheckoutResult.MaxQuantityError -> {
                // The alert analytic is sent before the Error is posted, using the same message
                // that travels inside MaxQuantityItemException with the title and offending items.
                fireDisplayAlertAnalytic(transferResult.errorMessage)
                _transferTOScoLiveData.postValue(
                    Error(
                        MaxQuantityItemException(
                            transferResult.errorTitle,
                            transferResult.errorMessage,
                            transferResult.items
                        )
                    )
                )
            }
            is ScanBagGoCheckoutResult.TransferToScoSuccess -> {
                sendSuccessScanningScoBarcodeAnalytic()
                _transferTOScoLiveData.postValue(Content(transferResult.response))
            }
            is ScanBagGoCheckoutResult.Error -> {
                // The analytic records the fixed ERROR_DESCRIPTION, while the posted
                // ApplicationException carries the title and message returned by the checkout
                // manager.
                sendErrorScanningScoBarcodeAnalytic(ERROR_DESCRIPTION)
                _transferTOScoLiveData.postValue(
                    Error(
                        ApplicationException(
                            transferResult.errorTitle,
                            transferResult.errorMessage
                        )
                    )
                )
            }
        }
    }

    /**
     * Posts whatever getSbgBagEstimatedTotal returns, so the value may be null, as the LiveData
     * type allows.
     */
    public fun bagEstimatedTotal(): Job {
        return viewModelScope.launch {
            _estimatedTotal.postValue(sbgBagManager.getSbgBagEstimatedTotal())
        }
    }

    /**
     * Reports a user-constraint error in the Cart category with the given description, attributed
     * to the ScanBagGo component on the ScalePairing page.
     */
    private fun sendErrorScanningScoBarcodeAnalytic(errorDescription: String) {
        bannerAnalytics.sendScenario {
            UserConstraintErrorScenario(
                componentName = ComponentName.ScanBagGo,
                pageName = AnalyticsPageName.ScanBagGo.ScalePairing,
                errorObjects = listOf(ErrorObject.UserConstraint(
                    AnalyticsObject.ErrorCategory.Cart,
                    errorDescription,
                    null,
                    null
                ))
            )
        }
    }

    /**
     * Sends two events for one successful transfer: the scenario-based SubmitOrderScenario and the
     * SubmitOrder built by buildForSbg. The session id serves as the order id, and encoded, as the
     * basket id. The bag items are rebuilt separately for each event. Tax, fees and promo savings
     * are reported as zero, with pay-at-store as the chosen method.
     */
    private suspend fun sendSuccessScanningScoBarcodeAnalytic() {
        bannerAnalytics.sendScenario {
            SubmitOrderScenario(
                pageName = AnalyticsPageName.ScanBagGo.ScalePairing,
                componentName = SubmitOrderComponent.ScanBagGoCheckout,
                products = sbgBagManager.buildBagItems().map {
                    // Converts each bag item to the product shape that SubmitOrderScenario
                    // expects.
                    it.toLegacySubmitOrderProduct()
                },
                basketIDType = BasketIDType.ScanBagGo(AnalyticStringFormatter.encodeBasketId(sbgBagManager.sessionId)),
                fulfillmentMethod = SubmitOrderFulfillmentMethod.IsInStore,
                orderId = sbgBagManager.sessionId,
                paymentMethod = AnalyticsObject.PaymentMethod.PayAtStore,
                paymentMethodsAvailable = listOf(
                    AnalyticsObject.PaymentMethod.CreditCard,
                    AnalyticsObject.PaymentMethod.PayAtStore
                ),
                orderNumberValidated = true,
                taxAmount = 0.0,
                serviceFees = 0.0,
                promoCodes = emptyList(),
                promoCodeSavings = 0.0
            )
        }

        // This second event names credit card as the payment method, unlike the pay-at-store value
        // in the scenario above. It passes the session id twice and a zero amount.
        bannerAnalytics.send {
            SubmitOrder.buildForSbg(
                AppPageName.ScalePairing,
                SubmitOrder.PaymentMethod.CreditCard,
                sbgBagManager.sessionId,
                0.0,
                sbgBagManager.buildBagItems(),
                sbgBagManager.sessionId
            )
        }
    }

    /**
     * Records that the given page was initialised; the caller chooses which page.
     */
    public fun sendInitApp(pageName: AnalyticsPageName) {
        bannerAnalytics.sendScenario {
            InitAppScenario(pageName)
        }
    }

    /**
     * The same link text fills both the current and the previous usage context.
     */
    public fun sendButtonClickedOnErrorDialogAnalytic(linkText: String) {
        bannerAnalytics.sendScenario {
            StartNavigateScenario(
                pageName = AnalyticsPageName.ScanBagGo.ScalePairing,
                componentName = ComponentName.ScanBagGoCheckout,
                usageContext = UsageContext.Custom(linkText),
                exitApp = StartNavigateExitApp.IsNotLeavingApp,
                previousUsageContext = UsageContext.Custom(linkText)
            )
        }
    }

    /**
     * Launched in viewModelScope and returned as a Job. Each bag item becomes one
     * ContinueCheckoutProduct under the in-store modality, priced at its promo or regular in-store
     * unit price converted to Double.
     */
    public fun sendErrorClickedTransferToScoAnalytic(): Job {
        return viewModelScope.launch {
            bannerAnalytics.sendScenario {
                ContinueCheckoutScenario(
                    ContinueCheckoutComponent.TransferCheckout(bagId),
                    AnalyticsPageName.ScanBagGo.ScalePairing,
                    sbgBagManager.buildBagItems().map { it2 ->
                        ProductValueBuilder.ContinueCheckoutProduct(
                            it2.toAnalyticsCategoryIds(),
                            it2.categoryNames,
                            it2.isDeliveryAvailable(),
                            it2.title,
                            it2.productQuantityInBag,
                            it2.isPickupAvailable(),
                            ModalityType.IN_STORE.toAnalyticsModality(),
                            it2.getPromoUnitPriceOrRegularUnitPrice(ModalityType.IN_STORE).toDouble(),
                            it2.isShipAvailable(),
                            it2.upc
                        )
                    }
                )
            }
        }
    }

    /**
     * Recomputed on every read from the current session id, so it follows any change to the
     * session.
     */
    private val bagId: String
        get() = AnalyticStringFormatter.encodeBasketId(sbgBagManager.sessionId)

    /**
     * Records an alert shown to the user; called for the max-quantity error with its server
     * message.
     */
    private fun fireDisplayAlertAnalytic(errorMessage: String) {
        bannerAnalytics.sendScenario {
            DisplayAlertScenario(
                componentName = ComponentName.ScanBagGoCheckout,
                pageName = AnalyticsPageName.ScanBagGo.ScalePairing,
                alertMessage = DisplayAlertMessage.Message(errorMessage),
                alertType = AnalyticsObject.AlertType.ScanBagGo
            )
        }
    }

    /**
     * When myAction is null, previousUsageContext is sent as null rather than as an empty context.
     */
    public fun sendUserTapAnalytic(
        usageContext: String,
        myAction: String? = null
    ) {
        bannerAnalytics.sendScenario {
            StartNavigateScenario(
                pageName = AnalyticsPageName.ScanBagGo.ScalePairing,
                componentName = ComponentName.ScanBagGoCheckout,
                usageContext = UsageContext.Custom(usageContext),
                exitApp = StartNavigateExitApp.IsNotLeavingApp,
                previousUsageContext = myAction?.let {
                    UsageContext.Custom(it)
                }
            )
        }
    }

    /**
     * This class posts only InvalidTerminalBarcode itself. The other two actions reach observers
     * only when a caller passes them to onScoOnBoardingAction.
     */
    public sealed class ScoOnBoardingCommunicator {
        public object ReturnToBagAction : ScoOnBoardingCommunicator()
        public object TransferToScoAction : ScoOnBoardingCommunicator()
        public object InvalidTerminalBarcode : ScoOnBoardingCommunicator()
    }

    public companion object {
        /**
         * Milliseconds, as passed to delay in onActivityCreate.
         */
        public const val SETTLING_DELAY: Long = 500L
        public const val ERROR_RESPONSE_CODE: String = "-1"
        public const val ERROR_ENDPOINT: String = "no relevant value"
        /**
         * Used as the description of the user-constraint error analytic when a transfer returns a
         * general error.
         */
        public const val ERROR_DESCRIPTION: String = "unable to scan"
    }
}
