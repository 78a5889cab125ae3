/*
 * Builds the weight list with the chosen weight marked, the same way the thickness view model
 * does. setWeight posts the selection, which reruns the fetch use case through switchMap. The
 * model is mapped to a weight list, the element equal to the selection is flagged, and the first
 * flagged weight is posted as a one-shot event. weightChange lets the screen pick a weight by list
 * position instead of by object.
 */
package com.taltelin.mobile.orderAhead.productDetail.weight

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import com.taltelin.mobile.orderAhead.common.OrderAheadViewMapper
import com.taltelin.mobile.orderAhead.model.Weight
import com.taltelin.mobile.orderAhead.provider.domain.interactor.UseCaseFetchWeights
import com.taltelin.mobile.viewmodel.SingleLiveEvent
import javax.inject.Inject

class OrderAheadWeightViewModel @Inject constructor(
    private val useCaseFetchWeights: UseCaseFetchWeights,
    private val viewMapper: OrderAheadViewMapper
) : ViewModel() {

    private val _weightChange: SingleLiveEvent<Weight> = SingleLiveEvent()
    val weightChange: LiveData<Weight> = _weightChange
    private val weight = MutableLiveData<Weight?>()
    val weights: LiveData<List<Weight>> = weight.switchMap { selectedWeight ->
        useCaseFetchWeights.execute(UseCaseFetchWeights.Params())
            .map { model ->
                val weightList: List<Weight> = viewMapper.convert(model)
                // Equality decides the flag, so a selection absent from the fetched list clears
                // every flag and no event is posted.
                selectedWeight?.let {
                weightList.forEach { weight ->
                    weight.isSelected = (weight == selectedWeight)
                }
            }
                // The position is resolved against weightList, the list this map returns.
                weightList.getOrNull(weightList.indexOfFirst { it.isSelected })?.let {
                    _weightChange.postValue(it)
                }
                return@map weightList
            }
    }

    fun setWeight(weight: Weight?) {
        this.weight.postValue(weight)
    }

    fun weightChange(changePosition: Int) {
        // weights.value stays null until the switchMap LiveData has an active observer and has
        // produced a list, and until then this call does nothing.
        weights.value?.let {
            // No selected weight gives -1, which is not a valid position
            if (changePosition in it.indices) {
                _weightChange.postValue(it[changePosition])
            }
        }
    }
}
