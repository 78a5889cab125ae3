/*
 * Holds the state of a scan-bag-go checkout: it loads the bag's products, picks a payment card,
 * fetches a final price, submits the payment and restores the confirmation, sending analytics
 * along the way. Work is started by writing trigger values (fetchFinalPrice, paymentRequest).
 * Through switchMap, each written value starts a fresh liveData block that emits Loading and then
 * one Error or Content. The selected card and the final price together decide whether the pay
 * button is enabled. submitPayment builds a request only once the final price is Content. A
 * successful payment saves the receipt, moves the state to Confirmation and clears the bag. When
 * the session version is LITE, most errors become a single SbgLightException.
 */
package com.taltelin.mobile.esbg.model

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope

import com.taltelin.analytics.BannerAnalytics
import com.taltelin.mobile.Content
import com.taltelin.mobile.Error
import com.taltelin.mobile.Lce
import com.taltelin.mobile.Loading
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.DisplayAlertMessage
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.DisplayAlertScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.InitAppScenario
import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper
import com.taltelin.mobile.checkout.domain.InStorePosPayNowRequest
import com.taltelin.mobile.checkout.domain.InStorePosPayNowResponse
import com.taltelin.mobile.checkout.domain.InstorePosFinalPriceResponse
import com.taltelin.mobile.checkout.payment.PaymentCardType
import com.taltelin.mobile.checkout.payment.PaymentCards
import com.taltelin.mobile.checkout.payment.PaymentCards.CardsResponseResult.CardsResponseError
import com.taltelin.mobile.checkout.payment.PaymentCards.CardsResponseResult.CardsResponseSuccess
import com.taltelin.mobile.checkout.payment.data.PaymentCard
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository
import com.taltelin.mobile.esbg.builders.SbgSessionBuilder
import com.taltelin.mobile.esbg.interactors.SbgBagManager
import com.taltelin.mobile.esbg.interactors.SbgPayManager
import com.taltelin.mobile.esbg.model.data.PaymentConfirmationState
import com.taltelin.mobile.esbg.model.data.SBGConfirmationStyle
import com.taltelin.mobile.esbg.model.data.SbgConfirmationViewData
import com.taltelin.mobile.esbg.utils.SbgCurrentSessionPreferences
import com.taltelin.mobile.store.domain.EsbgVersion
import com.taltelin.mobile.util.app.ApplicationException
import com.taltelin.mobile.util.fraudcheck.InAuthFraudService
import com.taltelin.mobile.viewmodel.SingleLiveEvent

import javax.inject.Inject

import kotlin.reflect.KProperty1
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import com.taltelin.mobile.esbg.model.sbgAnalyticFeedbackComment as sbgFeedbackCommentAnalyticScenario
import com.taltelin.mobile.esbg.model.sbgAnalyticSurvey as sbgSurveyAnalyticScenario
import com.taltelin.mobile.esbg.model.sendButtonClickedOnErrorDialogAnalytic as errorDialogButtonClickedAnalyticScenario
import com.taltelin.mobile.esbg.model.sendServiceErrorsAnalytic as serviceErrorsAnalyticScenario
import com.taltelin.mobile.esbg.model.sendUserBackToHomeAnalytic as backToHomeAnalyticScenario
import com.taltelin.mobile.esbg.model.sendUserTapAnalytic as userTapAnalyticScenario

@Suppress("LargeClass", "TooManyFunctions", "TooGenericExceptionCaught")
class SbgCheckoutViewModel @Inject constructor(
    internal val bagManager: SbgBagManager,
    private val paymentCards: PaymentCards,
    private val customerProfileProvider: CustomerProfileRepository,
    internal val sbgCheckoutManager: SbgCheckoutManager,
    internal val sbgPayManager: SbgPayManager,
    internal val inAuthFraudService: InAuthFraudService,
    private val sbgCurrentSessionPreferences: SbgCurrentSessionPreferences,
    private val sbgSessionBuilder: SbgSessionBuilder,
    internal val bannerAnalytics: BannerAnalytics,
    private val configurationComponent: ConfigurationComponent
) : ViewModel() {

    /**
     * Backing store for the chosen card. Card loading, updateCard and the receipt builder all read
     * or write it through selectedCard.
     */
    private val mutableSelectedCardLiveData = MutableLiveData<PaymentCard?>()
    internal val selectedCardLiveData: LiveData<PaymentCard?>
        get() = mutableSelectedCardLiveData

    /**
     * The setter posts the value, so the getter returns the new card only after the main thread
     * has processed that post. A read made right after a write can still see the previous card.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    internal var selectedCard: PaymentCard?
        get() = selectedCardLiveData.value
        set(value) {
            mutableSelectedCardLiveData.postValue(value)
        }

    private val _sessionConfirmationLiveData =
        MutableLiveData<PaymentConfirmationState>()
    val sessionConfirmationLiveData: LiveData<PaymentConfirmationState>
        get() = _sessionConfirmationLiveData

    /**
     * Starts at Overview, so observers get a state on their first subscription even before init
     * posts Overview again.
     */
    private val mutableCheckoutStateLiveData =
        MutableLiveData<SbgCheckoutState>().apply { value = SbgCheckoutState.Overview }

    internal val checkoutStateLiveData: LiveData<SbgCheckoutState>
        get() = mutableCheckoutStateLiveData

    /**
     * Posting lets background coroutines change the state. revertOneViewState reads the LiveData
     * value directly, so it does not see a post that is still pending.
     */
    private var checkoutState: SbgCheckoutState?
        get() = checkoutStateLiveData.value
        set(value) {
            mutableCheckoutStateLiveData.postValue(value)
        }

    /**
     * Reading sbgPayEnabled before any value has been posted yields false.
     */
    private val sbgPayNowButtonState = SingleLiveEvent<Boolean>()
    private var sbgPayEnabled: Boolean
        get() = sbgPayNowButtonState.value ?: false
        set(value) {
            sbgPayNowButtonState.postValue(value)
        }

    val sbgPayButtonState: SingleLiveEvent<Boolean>
        get() = sbgPayNowButtonState

    fun updatePayButtonState() {
        // The button is enabled only when a card is selected, a final price response is held and
        // that card is known not to be expired. For example, a selected card with isExpired true
        // disables it even after the price has loaded.
        sbgPayEnabled = (selectedCard != null &&
            finalPriceResponse != null &&
            selectedCard?.isExpired == false)
    }

    private val _shouldShowFeedback = MutableLiveData<Boolean>()
    val shouldShowFeedback: LiveData<Boolean>
        get() = _shouldShowFeedback

    private var addedProducts =
        MutableLiveData<List<SbgEnrichedProduct>>()
    val sbgBagProducts: LiveData<List<SbgEnrichedProduct>> = addedProducts

    /**
     * Read by updatePayButtonState. It is separate from the Content held in finalPriceLiveData,
     * which finalPrice exposes.
     */
    var finalPriceResponse: InstorePosFinalPriceResponse? = null

    private val retryFinalTotal = SingleLiveEvent<Boolean>()
    private val fetchFinalTotal: SingleLiveEvent<Boolean>
        get() = retryFinalTotal

    /**
     * Writing true or false starts a new final-price request through finalPriceLiveData. Only true
     * resets the retry budget.
     */
    var fetchFinalPrice: Boolean
        get() = fetchFinalTotal.value ?: false
        set(value) {
            fetchFinalTotal.postValue(value)
        }

    /**
     * Retry budget for generic final-price errors. Starting at 1, the first Error leads to an
     * ApplicationException and drops the budget to 0. The next Error, unless a reset came in
     * between, leads to a ForceToScoException.
     */
    internal var retryCount = 1
    /**
     * switchMap drops the previous request's LiveData whenever a new trigger value arrives, so
     * observers see only the latest attempt. The liveData block runs only while this LiveData has
     * an active observer.
     */
    val finalPriceLiveData: LiveData<Lce<InstorePosFinalPriceResponse>> =
        fetchFinalTotal.switchMap { resetFinalTotal ->
            if (resetFinalTotal) retryCount = 1
            loadFinalPrice(resetFinalTotal)
        }

    /**
     * Maps each dual-card status change to a fresh final-price LiveData; the status value itself is
     * not read inside the block.
     * Always emits Loading first, then exactly one Error or Content, and finally refreshes the pay
     * button whatever the outcome.
     */
    private fun loadFinalPrice(isDualCardStatus: Boolean): LiveData<Lce<InstorePosFinalPriceResponse>> =
        liveData(block = {
            emit(Loading)

            val bagId = bagManager.getSessionId()

            // Fraud logs are sent in the background; the checkout does not wait for them
            viewModelScope.launch {
                inAuthFraudService.sendLogs(bagId)
            }

            when (val result = sbgCheckoutManager.getSbgFinalPriceForBag(bagManager.createBagRequest(bagId))) {
                is SbgCheckoutManager.ScanBagGoCheckoutResult.ForceToSco -> {
                    // The forced-to-SCO case always reports a service-error analytic, even in a
                    // lite session where the shown error is replaced.
                    sendServiceErrorsAnalytic(
                        result.errorMessage,
                        result.endpoint,
                        result.code
                    )

                    emit(
                        Error(
                            if (isEsbgLiteActive()) {
                                buildEsbgLightError()
                            } else {
                                ForceToScoException(result.errorTitle, result.errorMessage)
                            }
                        )
                    )
                }
                is SbgCheckoutManager.ScanBagGoCheckoutResult.MaxQuantityError -> {
                    // The max-quantity case sends a display-alert analytic instead of a
                    // service-error one. It is also the only error kept as is in lite sessions, so
                    // the offending items reach the UI.
                    fireDisplayAlertAnalytic(result.errorMessage)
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
                    // The lite check comes first, so in a lite session a generic error neither
                    // uses up the retry budget nor sends the service-error analytic.
                    when {
                        isEsbgLiteActive() -> {
                            emit(Error(buildEsbgLightError()))
                        }
                        // The first failure yields a retryable ApplicationException. The decrement
                        // makes a repeat failure take the else branch.
                        retryCount > 0 -> {
                            retryCount--
                            sendServiceErrorsAnalytic(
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
                            // Once the budget is 0, a generic error is escalated to the same
                            // exception type as a forced-to-SCO result.
                            sendServiceErrorsAnalytic(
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
                    // Only this branch produces Content, which finalPrice and submitPayment rely
                    // on.
                    emit(Content(result.response))
                }
            }

            updatePayButtonState()
        })

    // Payment
    private val retryPayment = MutableLiveData<InStorePosPayNowRequest>()
    private val doPayment: LiveData<InStorePosPayNowRequest>
        get() = retryPayment
    /**
     * Posting a request starts payNow through paymentStatusLiveData. Posting an equal request
     * again still starts a new payment attempt.
     */
    var paymentRequest: InStorePosPayNowRequest?
        get() = doPayment.value
        set(value) {
            retryPayment.postValue(value)
        }

    /**
     * Each new request replaces the previous payment LiveData. Because the liveData builder runs
     * while observed, a request posted with no observer is not paid until one subscribes.
     */
    val paymentStatusLiveData: LiveData<Lce<InStorePosPayNowResponse>> =
        doPayment.switchMap {
            payNow(it)
        }

    private fun payNow(request: InStorePosPayNowRequest): LiveData<Lce<InStorePosPayNowResponse>> =
        liveData {
            emit(Loading)

            // A suspending call, so Loading stays the latest value until the pay manager answers.
            val result = sbgPayManager.sbgPayNow(request)

            when (result) {
                is SbgPayManager.Result.PaymentAuthFraudFailed -> {
                    // In a lite session, fraud-check and generic payment failures both become the
                    // same light error. Otherwise their titles and messages are passed on.
                    val exception = if (isEsbgLiteActive()) {
                        buildEsbgLightError()
                    } else {
                        PaymentAuthFraudException(
                            result.errorTitle,
                            result.errorMessage.replace("\n", "<br>")
                        ) // newlines become HTML line breaks
                    }
                    emit(Error(exception))
                }
                is SbgPayManager.Result.Error -> {
                    val exception = if (isEsbgLiteActive()) {
                        buildEsbgLightError()
                    } else {
                        ApplicationException(result.errorTitle, result.errorMessage)
                    }
                    emit(Error(exception))
                }
                is SbgPayManager.Result.Success -> {
                    // Stored before saving so that the receipt, the emitted Content and the field
                    // all refer to the same response.
                    paymentResponse = result.response
                    saveCurrentSessionReceiptInfo(paymentResponse)

                    emit(Content(paymentResponse))
                    // The state moves to Confirmation only after Content has been emitted. The bag
                    // is cleared last, in a separate coroutine this block does not wait for.
                    updateCheckoutState(SbgCheckoutState.Confirmation())
                    dropScanBagGoBagItems()
                }
            }
        }

    /**
     * Holds an empty response until the first successful payment replaces it.
     */
    internal var paymentResponse: InStorePosPayNowResponse = InStorePosPayNowResponse()

    /**
     * Order here: the state is posted, the bag load is launched asynchronously, and the feedback
     * flag is posted.
     */
    init {
        updateCheckoutState(SbgCheckoutState.Overview)
        getCurrentBag()
        checkFeedbackAvailability()
    }

    /**
     * LINE_BREAK and HTML_LINE_BREAK match the literals that payNow uses when it rewrites
     * fraud-check messages.
     */
    companion object {
        const val HOME = "home"
        const val ORDER_COMPLETE = "order complete"
        const val LINE_BREAK = "\n"
        const val HTML_LINE_BREAK = "<br>"
        const val NO_RESPONSE_CODE = "-1"
        const val NO_RELEVANT_VALUE = "no relevant value"
    }

    /**
     * Property reference that reads whether a card is flagged as default. It can be passed
     * wherever a card-to-Boolean function is expected.
     */
    internal val isDefaultCard: KProperty1<PaymentCard, Boolean> =
        PaymentCard::isDefault

    /**
     * Predicate that is true only when a card's extended type is KP_MASTERCARD.
     */
    internal val isKpMastercard: (PaymentCard) -> Boolean =
        { it.extendedDetails.type == PaymentCardType.KP_MASTERCARD }

    /**
     * The ascending sort puts expired cards first (their !isExpired is false) and then orders by
     * id. Reversing puts non-expired cards first, with the greatest id first. For cards "2"
     * expired, "1" valid and "3" valid, the order becomes "3", "1", "2", so "3" is chosen. With no
     * cards, the selection becomes null.
     */
    private fun findDefaultCard(cardsResponseSuccess: CardsResponseSuccess) {
        selectedCard = cardsResponseSuccess.response.cards
            .sortedWith(compareBy({ !it.isExpired }, { it.id }))
            .reversed().firstOrNull()
    }

    private fun findCardById(
        cardsResponseSuccess: CardsResponseSuccess,
        selectedCardId: String
    ) {
        // If no card has this id, the selection becomes null rather than keeping the previous
        // card.
        selectedCard = cardsResponseSuccess.response.cards.find { card -> card.id == selectedCardId }
    }

    /**
     * Loads a card only when none is selected, so a card the user has already chosen is not
     * overwritten on return to the overview.
     */
    internal fun overviewInitializer() {
        if (selectedCard == null) getCard()
    }

    private fun getCard(cardId: String = ""): Job {
        return viewModelScope.launch {
            val profileId = customerProfileProvider.getProfileId()
            // With an empty profile id, no cards are requested and the selection stays as it is.
            if (profileId.isNotEmpty()) {
                val cardsResponseResult = paymentCards.getCardsForProfileSync(
                    profileId = profileId,
                    cardId = cardId
                )
                when (cardsResponseResult) {
                    // an error leaves the current selection unchanged
                    is CardsResponseError -> Unit
                    is CardsResponseSuccess -> {
                        // An empty cardId asks for the automatic choice. Any other value selects
                        // that exact card.
                        if (cardId.isEmpty()) {
                            findDefaultCard(cardsResponseResult)
                        } else {
                            findCardById(cardsResponseResult, cardId)
                        }
                    }
                }
            }
        }
    }

    fun getCardId(cardId: String) {
        getCard(cardId)
    }

    fun updateCard(card: PaymentCard?) {
        selectedCard = card
    }

    /**
     * Backs up one step: ViewBag goes back to Overview, and Overview goes to Finish. Confirmation
     * and Finish stay unchanged.
     */
    fun revertOneViewState() {
        when (checkoutStateLiveData.value) {
            is SbgCheckoutState.ViewBag -> updateCheckoutState(SbgCheckoutState.Overview)
            is SbgCheckoutState.Overview -> updateCheckoutState(SbgCheckoutState.Finish)
            else -> { // no-op
            }
        }
    }

    fun updateCheckoutState(state: SbgCheckoutState) {
        checkoutState = state
    }

    /**
     * Builds the bag items off the main thread and posts them to sbgBagProducts.
     */
    private fun getCurrentBag(): Job {
        return viewModelScope.launch {
            addedProducts.postValue(bagManager.buildBagItems())
        }
    }

    suspend fun getBagCount(): Int = bagManager.getBagItemCount()

    /**
     * Null while the latest emission is Loading or Error, or before anything has been emitted.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    internal val finalPrice: InstorePosFinalPriceResponse?
        get() = (finalPriceLiveData.value as? Content)?.data

    /**
     * Built from the currently selected card together with the payment response, then saved as the
     * current session's confirmation.
     */
    internal fun saveCurrentSessionReceiptInfo(response: InStorePosPayNowResponse) {

        val buildSessionConfirmationInfo = sbgSessionBuilder.createPreferences(
            selectedCard,
            response
        )

        sbgCurrentSessionPreferences.saveCurrentSessionConfirmation(
            buildSessionConfirmationInfo
        )
    }

    /**
     * Posts SessionDataAvailable when a stored confirmation exists, and NoSessionData otherwise.
     */
    fun loadCurrentSessionConfirmedInfo() {
        sbgCurrentSessionPreferences.getCurrentSessionConfirmation()?.let {
            _sessionConfirmationLiveData.postValue(
                PaymentConfirmationState.SessionDataAvailable(
                    SbgConfirmationViewData(
                        it,
                        if (sbgCurrentSessionPreferences.getCurrentSessionAssociateApp()) {
                            // The associate-app flag chooses a QR code. Without it, a barcode is
                            // used.
                            SBGConfirmationStyle.QR_CODE
                        } else {
                            SBGConfirmationStyle.BARCODE
                        }
                    )
                )
            )
        } ?: run {
            _sessionConfirmationLiveData.postValue(PaymentConfirmationState.NoSessionData)
        }
    }

    /**
     * Does nothing unless the final price is Content. Setting paymentRequest then starts payNow.
     * With no selected card, the card id argument falls back to an empty string.
     */
    suspend fun submitPayment() {
        finalPrice?.run {
            paymentRequest = sbgPayManager.createPayRequest(this, selectedCard?.id ?: "")
        }
    }

    /**
     * Runs in its own coroutine. Callers that need to wait for the bag to be cleared must join the
     * returned Job.
     */
    internal fun dropScanBagGoBagItems(): Job {
        return viewModelScope.launch {
            bagManager.deleteAllItemsFromBagRepository(true)
        }
    }

    fun sendUserTapAnalytic(usageContext: String, myAction: String? = null) {
        bannerAnalytics.sendScenario { userTapAnalyticScenario(usageContext, myAction) }
    }

    /**
     * The scenario is built inside a coroutine because buildSubmitOrderScenario is called from
     * this launched block.
     */
    fun sendUserPayAnalytic(): Job {
        return viewModelScope.launch {
            bannerAnalytics.sendScenario { buildSubmitOrderScenario() }
        }
    }

    fun sendUserBackToHomeAnalytic() {
        bannerAnalytics.sendScenario { backToHomeAnalyticScenario() }
    }

    /**
     * Passes the suspend factory from displayAlertScenario, so the scenario is built only when
     * BannerAnalytics invokes it.
     */
    internal fun fireDisplayAlertAnalytic(message: String) {
        bannerAnalytics.sendScenario(displayAlertScenario(message))
    }

    // Builds the alert scenario used by fireDisplayAlertAnalytic
    internal fun displayAlertScenario(message: String): suspend () -> DisplayAlertScenario = {
        DisplayAlertScenario(ComponentName.ScanBagGoCheckout, AnalyticsPageName.ScanBagGo.SubmitOrder, DisplayAlertMessage.Message(message), AnalyticsObject.AlertType.ScanBagGo)
    }

    /**
     * Read again on every call, so a change of session version affects the next error that gets
     * mapped.
     */
    internal fun isEsbgLiteActive() =
        sbgCurrentSessionPreferences.currentSessionVersion == EsbgVersion.LITE

    internal fun buildEsbgLightError() = SbgLightException()

    @Suppress("UnsafeCallOnNullableType")
    private fun checkFeedbackAvailability() {
        // Posts the bootstrap feature flag once, at construction. A later configuration change is
        // not reflected here.
        _shouldShowFeedback.postValue(
            configurationComponent.isBootstrapFeatureEnabled(
                BootstrapFeatureWrapper.BootstrapFeature.SCAN_BAG_GO_FEEDBACK
            )
        )
    }

    fun sbgAnalyticSurvey(gavePositiveFeedback: Boolean) {
        bannerAnalytics.sendScenario { sbgSurveyAnalyticScenario(gavePositiveFeedback) }
    }

    fun sbgAnalyticFeedbackComment(usageContext: String) {
        bannerAnalytics.sendScenario { sbgFeedbackCommentAnalyticScenario(usageContext) }
    }

    /**
     * A null endpoint or response code is sent as an empty string, while the description is passed
     * through unchanged.
     */
    internal fun sendServiceErrorsAnalytic(errorDescription: String?, endpoint: String?, responseCode: String?) {
        bannerAnalytics.sendScenario { serviceErrorsAnalyticScenario(errorDescription, endpoint.orEmpty(), responseCode.orEmpty()) }
    }

    fun sendButtonClickedOnErrorDialogAnalytic(linkText: String) {
        bannerAnalytics.sendScenario { errorDialogButtonClickedAnalyticScenario(linkText) }
    }

    fun sendInitApp(pageName: AnalyticsPageName) {
        bannerAnalytics.sendScenario { InitAppScenario(pageName) }
    }
}
