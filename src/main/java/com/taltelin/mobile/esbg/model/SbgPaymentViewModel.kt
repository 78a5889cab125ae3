/*
 * Decides which payment options to offer for the current bag session, then turns the user's choice
 * into one-shot navigation events and analytics scenarios. Callers record the weigh flag with
 * setWeighPath, and checkForRightPaymentPath reads it and publishes a PaymentPathCommunicator for
 * the UI. The UI then stores its choice in paymentSelection and calls proceedCheckOut. The shared
 * state is weightPath, paymentSelection and fromCheckout. Eligibility is computed from bootstrap
 * features, bag contents and session preferences each time it is asked for, not cached.
 */
package com.taltelin.mobile.esbg.model

import android.content.Context

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.taltelin.analytics.BannerAnalytics
import com.taltelin.mobile.R
import com.taltelin.mobile.analytics.isDeliveryAvailable
import com.taltelin.mobile.analytics.isPickupAvailable
import com.taltelin.mobile.analytics.isShipAvailable
import com.taltelin.mobile.analytics.toAnalyticsCategoryIds
import com.taltelin.mobile.analytics.toAnalyticsModality
import com.taltelin.mobile.analytics.events.util.AnalyticStringFormatter
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.FulfillmentBasketIDType
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductValueBuilder
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.StartCheckoutProductModality
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ContinueCheckoutComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ContinueCheckoutScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.DisplayAlertMessage
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.DisplayAlertScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.InitAppScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartCheckoutComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartCheckoutScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartFlowComponent
import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.esbg.analytics.EsbgAnalytics
import com.taltelin.mobile.esbg.interactors.SbgBagManager
import com.taltelin.mobile.esbg.utils.SbgCurrentSessionPreferences
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.store.domain.EsbgVersion
import com.taltelin.mobile.viewmodel.SingleLiveEvent

import javax.inject.Inject

import kotlinx.coroutines.launch

class SbgPaymentViewModel @Inject constructor(
    private val sbgBagManager: SbgBagManager,
    private val bannerAnalytics: BannerAnalytics,
    private val configurationComponent: ConfigurationComponent,
    private val applicationContext: Context,
    private val esbgAnalytics: EsbgAnalytics,
    private val sbgCurrentSessionPreferences: SbgCurrentSessionPreferences
) : ViewModel() {

    // Chooses the page the weigh-items start flow analytic is reported from.
    var fromCheckout = false
    /**
     * Holds the weigh flag; until something is posted its value is null, which isWeighPath reads
     * as false.
     */
    private val _weightPath = MutableLiveData<Boolean>()
    val weightPath: LiveData<Boolean> = _weightPath
    /**
     * The event fields below carry no payload of their own; proceedCheckOut fires them through
     * call() when the user proceeds.
     */
    private val _checkoutEvent = SingleLiveEvent<Any>()
    private val _weighAtProduceScaleEvent = SingleLiveEvent<Unit>()
    private val _scoTransferEvent = SingleLiveEvent<Unit>()
    /**
     * Read only when proceedCheckOut runs, so the UI must set it before that call; a new instance
     * starts at MOBILE.
     */
    var paymentSelection: PaymentSelections = PaymentSelections.MOBILE

    private val _paymentPathCommunicator = MutableLiveData<PaymentPathCommunicator>()
    val paymentPathCommunicator: LiveData<PaymentPathCommunicator> = _paymentPathCommunicator

    /**
     * Null, meaning nothing posted yet, counts as false.
     */
    val isWeighPath: Boolean
        get() = weightPath.value ?: false

    /**
     * postValue applies the value later on the main thread, so isWeighPath can still return the
     * old flag if it is read right after this call.
     */
    fun setWeighPath(value: Boolean) {
        _weightPath.postValue(value)
    }

    val checkoutEvent: LiveData<Any>
        get() = _checkoutEvent

    val weighAtProduceScaleEvent: LiveData<Unit>
        get() = _weighAtProduceScaleEvent

    val scoTransferEvent: LiveData<Unit>
        get() = _scoTransferEvent

    /**
     * In the weigh path both options are enabled without checking configuration or session;
     * otherwise eligibility is worked out asynchronously.
     */
    fun checkForRightPaymentPath() {
        if (isWeighPath) {
            postPaymentPathCommunicator(true, true)
        } else {
            checkIfQualifiedForMobilePayment()
        }
    }

    /**
     * The communicator's isWeighPath field is not passed here, so it always keeps its default of
     * false.
     */
    private fun postPaymentPathCommunicator(
        isMobilePayEnabled: Boolean,
        isScoTransferEnabled: Boolean
    ) {
        _paymentPathCommunicator.postValue(PaymentPathCommunicator(isMobilePayEnabled, isScoTransferEnabled))
    }

    /**
     * Runs in a coroutine because phone-pay eligibility is a suspend check; the returned Job lets
     * callers wait for the post.
     */
    @VisibleForTesting
    fun checkIfQualifiedForMobilePayment() = viewModelScope.launch {
        postPaymentPathCommunicator(isPayByPhoneEligible(), isTransferToScoEligible())
    }

    /**
     * Each branch fires its navigation event before sending analytics, so the event is not held
     * back while the analytics build the bag item list.
     */
    fun proceedCheckOut() = viewModelScope.launch {
        when (paymentSelection) {
            PaymentSelections.MOBILE -> {
                if (isWeighPath) {
                    // For example, with fromCheckout true the start flow analytic names the
                    // weigh-items page, and with it false it names the cart page.
                    val analyticsPageName = if (fromCheckout)
                        AnalyticsPageName.ScanBagGo.WeighItems
                    else
                        AnalyticsPageName.CartAndList.Cart
                    sendStartFlowAnalytic(analyticsPageName)
                    _weighAtProduceScaleEvent.call()
                } else {
                    _checkoutEvent.call()
                    sendPaymentSelectionAnalytic(ContinueCheckoutComponent.PayWithPhone(bagId))
                }
            }
            PaymentSelections.SBG_LINE -> {
                _scoTransferEvent.call()
                sendPaymentSelectionAnalytic(ContinueCheckoutComponent.PayAtCheckout(bagId))
                // The forced-to-self-checkout reason and restriction analytics are sent only when
                // phone pay is unavailable and the session was not already a self-checkout version
                // session, which re-runs the full eligibility check.
                if (!isPayByPhoneEligible() && sbgCurrentSessionPreferences.currentSessionVersion != EsbgVersion.SCO) {
                    val finalPriceMessage =
                        applicationContext.getString(R.string.sbg_final_price_force_to_sco_message)
                    sendTransferToScoReasonAnalytic(finalPriceMessage)
                    sendRestrictionAnalytic()
                }
            }
        }
    }

    /**
     * Only FULL and SCO sessions allow the transfer; every other version gets false.
     */
    private fun isTransferToScoEligible() =
        sbgCurrentSessionPreferences.currentSessionVersion == EsbgVersion.FULL ||
            sbgCurrentSessionPreferences.currentSessionVersion == EsbgVersion.SCO

    /**
     * Returns false when the mobile pay feature is off. Otherwise it returns false if any of these
     * hold: some bag items are not eligible for payment; the session is audited and either has no
     * associate app or the audit pay feature is off; the version is SCO. Because && binds tighter
     * than ||, the audit clause is one term. Example: feature on, items eligible, audited,
     * associate app true, audit feature on, version FULL gives true.
     */
    private suspend fun isPayByPhoneEligible() =
        if (!configurationComponent.isBootstrapFeatureEnabled(
                BootstrapFeatureWrapper.BootstrapFeature.SCAN_BAG_GO_MOBILE_PAY
            )
        ) {
            false
        } else {
            !(
                sbgBagManager.checkIfBagItemsAreNotEligibleForPayment() ||
                    sbgCurrentSessionPreferences.shouldAuditSession() && (
                    !sbgCurrentSessionPreferences.currentSessionAssociateApp ||
                        !configurationComponent.isBootstrapFeatureEnabled(
                            BootstrapFeatureWrapper.BootstrapFeature.SCAN_BAG_GO_MOBILE_PAY_ON_AUDIT
                        )
                    ) ||
                    sbgCurrentSessionPreferences.currentSessionVersion == EsbgVersion.SCO
                )
        }

    private fun sendStartFlowAnalytic(analyticsPageName: AnalyticsPageName) {
        esbgAnalytics.sendStartFlowAnalytics(analyticsPageName, StartFlowComponent.WeighItems)
    }

    /**
     * Each bag item becomes one product priced at its in-store promo unit price or, failing that,
     * its regular unit price, with in-store modality.
     */
    private suspend fun sendPaymentSelectionAnalytic(componentOption: ContinueCheckoutComponent) {
        bannerAnalytics.sendScenario {
            ContinueCheckoutScenario(
                componentOption = componentOption,
                pageName = AnalyticsPageName.ScanBagGo.CheckoutOptions,
                products = sbgBagManager.buildBagItems().map { cartItem ->
                    ProductValueBuilder.ContinueCheckoutProduct(
                        cartItem.toAnalyticsCategoryIds(),
                        cartItem.categoryNames,
                        cartItem.isDeliveryAvailable(),
                        cartItem.primaryCategoryName,
                        cartItem.productQuantityInBag,
                        cartItem.isPickupAvailable(),
                        ModalityType.IN_STORE.toAnalyticsModality(),
                        cartItem.getPromoUnitPriceOrRegularUnitPrice(ModalityType.IN_STORE).toDouble(),
                        cartItem.isShipAvailable(),
                        cartItem.upc
                    )
                }
            )
        }
    }

    /**
     * Reports the given message as an alert shown on the checkout options page.
     */
    private fun sendTransferToScoReasonAnalytic(msg: String) {
        bannerAnalytics.sendScenario {
            DisplayAlertScenario(
                componentName = ComponentName.CheckoutOptions,
                pageName = AnalyticsPageName.ScanBagGo.CheckoutOptions,
                alertMessage = DisplayAlertMessage.Message(msg),
                alertType = AnalyticsObject.AlertType.ScanBagGo
            )
        }
    }

    /**
     * The restriction types are fetched before the scenario is built, and their weighed and
     * restricted flags fill the matching scenario fields.
     */
    private suspend fun sendRestrictionAnalytic() {
        val itemType = checkRestrictionType()
        bannerAnalytics.sendScenario {
            StartCheckoutScenario(
                componentName = StartCheckoutComponent.Cart,
                pageName = AnalyticsPageName.CartAndList.Cart,
                products = sbgBagManager.buildBagItems().map { cartItem ->
                    ProductValueBuilder.StartCheckoutProduct(
                        cartItem.categoryIds.map { it.toString() },
                        cartItem.categoryNames,
                        cartItem.primaryCategoryName,
                        cartItem.productQuantityInBag,
                        StartCheckoutProductModality.InStore,
                        cartItem.getPromoUnitPriceOrRegularUnitPrice(ModalityType.IN_STORE).toDouble(),
                        cartItem.upc
                    )
                },
                fulfillmentBasketIDType = FulfillmentBasketIDType.ScanBagGo(
                    AnalyticStringFormatter.encodeBasketId(
                        sbgBagManager.sessionId
                    )
                ),
                itemCountLimitReached = 0,
                weightRequiredItem = itemType.weighed,
                restrictedItem = itemType.restricted
            )
        }
    }

    /**
     * Fetches the restriction flags from the bag manager on every call; nothing is cached.
     */
    internal suspend fun checkRestrictionType(): SbgBagManager.Restrictions = sbgBagManager.restrictedItemTypes()

    /**
     * Re-encoded from the manager's current session id on every read, so it follows any change of
     * session.
     */
    private val bagId: String
        get() = AnalyticStringFormatter.encodeBasketId(sbgBagManager.sessionId)

    /**
     * Public so screens can report an app start on any page name they pass in.
     */
    fun sendInitApp(pageName: AnalyticsPageName) {
        bannerAnalytics.sendScenario {
            InitAppScenario(
                pageName = pageName
            )
        }
    }

    /**
     * Defaults, when no arguments are given, allow only the self-checkout transfer.
     */
    data class PaymentPathCommunicator(
        val isMobilePayEnabled: Boolean = false,
        val isScoTransferEnabled: Boolean = true,
        val isWeighPath: Boolean = false
    )

    /**
     * MOBILE leads either to the weigh flow or to checkout, depending on the weigh flag; SBG_LINE
     * leads to the transfer event.
     */
    enum class PaymentSelections {
        MOBILE,
        SBG_LINE
    }
}
