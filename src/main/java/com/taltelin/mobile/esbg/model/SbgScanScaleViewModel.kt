package com.taltelin.mobile.esbg.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartFlowComponent
import com.taltelin.mobile.esbg.analytics.EsbgAnalytics
import com.taltelin.mobile.esbg.interactors.SbgBagManager
import com.taltelin.mobile.esbg.model.EsbgScaleWeightManager.EsbgScaleWeightResults
import com.taltelin.mobile.util.Event
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * View model of the scale screens: the shopper pairs with a store's produce scale (its code scanned, or handed over
 * from the home's scanner), then weighs the bag's unweighed items on it one after the other. Each confirmed weight
 * is kept on the item in the bag; when none is left to weigh, the weighed items are shown.
 */
class SbgScanScaleViewModel @Inject constructor(
    private val sbgBagManager: SbgBagManager,
    private val esbgScaleWeightManager: EsbgScaleWeightManager,
    private val esbgAnalytics: EsbgAnalytics
) : ViewModel() {

    /** Where weighing stands. */
    sealed class WeighingState {
        /**
         * [product] is on the scale [scaleId], one of the [products] to weigh; [result] is the scale's last answer
         * for it, null while no weight was asked for.
         */
        data class Weighing(
            val product: SbgEnrichedProduct,
            val products: List<SbgEnrichedProduct>,
            val scaleId: String,
            val result: EsbgScaleWeightResults? = null
        ) : WeighingState()

        /** Every item was weighed: [products] are the ones weighed here. */
        data class Done(val products: List<SbgEnrichedProduct>) : WeighingState()
    }

    private val _weighingState = MutableLiveData<Event<WeighingState>>()
    val weighingState: LiveData<Event<WeighingState>> = _weighingState

    private val _weighingFinished = MutableLiveData<Event<Boolean>>()

    /** The shopper left weighing; true when they asked to go back to the bag. */
    val weighingFinished: LiveData<Event<Boolean>> = _weighingFinished

    private val _noItemsToWeigh = MutableLiveData<Event<Unit>>()

    /** A scale was scanned while nothing in the bag waits to be weighed. */
    val noItemsToWeigh: LiveData<Event<Unit>> = _noItemsToWeigh

    private val weighedProducts = mutableListOf<SbgEnrichedProduct>()

    /** The estimated total of the items weighed here so far. */
    val weighedTotal: String
        get() = sbgBagManager.calculateSbgBagEstimatedTotal(weighedProducts)

    /** The bag lines of the items to weigh; the chosen first item may not be in the bag yet. */
    private var bagLines = emptySet<String>()

    /** The item the shopper chose to weigh first, if any. */
    var firstProduct: SbgEnrichedProduct? = null

    /**
     * The scale [scaleId] is paired: the bag's unweighed items are put on it in turn, the chosen first item leading.
     */
    fun onScaleScanned(scaleId: String): Job = viewModelScope.launch {
        val unweighed = sbgBagManager.getUnweighedBagItems()
        bagLines = unweighed.mapNotNull { it.productUniqueUpc }.toSet()
        // The chosen item leads, whether it is in the bag already or still on its card.
        val products = listOfNotNull(firstProduct) + unweighed.filter { it.productUniqueUpc != firstProduct?.productUniqueUpc }
        if (products.isEmpty()) {
            _noItemsToWeigh.postValue(Event(Unit))
        } else {
            esbgAnalytics.sendStartFlowAnalytics(AnalyticsPageName.ScanBagGo.WeighItems, StartFlowComponent.WeighItems)
            _weighingState.postValue(Event(WeighingState.Weighing(products.first(), products, scaleId)))
        }
    }

    /** Asks the scale for the weight of the item on it. */
    fun onRequestWeight(state: WeighingState.Weighing): Job = viewModelScope.launch {
        when (val result = esbgScaleWeightManager.fetchWeightFromScale(state.scaleId)) {
            is EsbgScaleWeightResults.Success -> _weighingState.postValue(
                Event(state.withProduct(state.product.copy(weight = result.weight)).copy(result = result))
            )
            is EsbgScaleWeightResults.Failure -> _weighingState.postValue(Event(state.copy(result = result)))
        }
    }

    /** Takes the item off the scale unweighed, to weigh it again. */
    fun resetWeight(state: WeighingState.Weighing) {
        _weighingState.postValue(Event(state.withProduct(state.product.copy(weight = 0.0)).copy(result = null)))
    }

    /** The state with [product] in place of the item of the same bag line, in the list too. */
    private fun WeighingState.Weighing.withProduct(product: SbgEnrichedProduct) = copy(
        product = product,
        products = products.map { if (it.productUniqueUpc == product.productUniqueUpc) product else it }
    )

    /** Keeps the weight read for the item in the bag and puts the next item on the scale, or ends weighing. */
    fun onConfirmWeight(state: WeighingState.Weighing): Job = viewModelScope.launch {
        val weighed = state.product.copy(isWeighed = true)
        if (weighed.productUniqueUpc in bagLines) sbgBagManager.updateItem(weighed) else sbgBagManager.addProductToBag(weighed)
        weighedProducts += weighed
        val next = state.products.getOrNull(state.products.indexOf(state.product) + 1)
        _weighingState.postValue(
            Event(
                if (next != null) {
                    WeighingState.Weighing(next, state.products, state.scaleId)
                } else {
                    WeighingState.Done(weighedProducts.toList())
                }
            )
        )
    }

    fun onWeighingFinished(returnToBag: Boolean) {
        _weighingFinished.postValue(Event(returnToBag))
    }
}
