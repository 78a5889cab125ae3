/*
 * Turns a chosen thickness into the list of thicknesses shown to the user, with that one marked
 * selected, and announces the selected item as a one-shot event. Each setThickness call restarts
 * the switchMap, which runs the fetch use case, maps the model through the view mapper, flags the
 * matching item by equality and posts it to thicknessChange. thicknessChange(Thickness) posts a
 * user's pick directly without refetching.
 */
package com.taltelin.mobile.orderAhead.productDetail.thickness

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import com.taltelin.mobile.orderAhead.common.OrderAheadViewMapper
import com.taltelin.mobile.orderAhead.model.Thickness
import com.taltelin.mobile.orderAhead.provider.domain.interactor.UseCaseFetchThicknesses
import com.taltelin.mobile.viewmodel.SingleLiveEvent
import javax.inject.Inject

class OrderAheadThicknessViewModel @Inject constructor(
    private val useCaseFetchThicknesses: UseCaseFetchThicknesses,
    private val viewMapper: OrderAheadViewMapper
) : ViewModel() {

    private val _thicknessChange: SingleLiveEvent<Thickness> = SingleLiveEvent()
    val thicknessChange: LiveData<Thickness> = _thicknessChange
    private val thickness = MutableLiveData<Thickness?>()
    val thicknesses: LiveData<List<Thickness>> = thickness.switchMap { selectedThickness ->
        useCaseFetchThicknesses.execute(UseCaseFetchThicknesses.Params())
            .map { model ->
                val thicknessList: List<Thickness> = viewMapper.convert(model)
                // A null selection leaves the flags the mapper produced untouched, so the event
                // below reports the mapper's own choice, or null if none is flagged.
                selectedThickness?.let {
                    thicknessList.forEach {
                        it.isSelected = (it == selectedThickness)
                    }
                }
                _thicknessChange.postValue(thicknessList.find { it.isSelected })
                return@map thicknessList
            }
    }

    fun setThickness(thickness: Thickness?) {
        // postValue hands the value to the main thread later, so thicknesses does not refresh
        // within this call.
        this.thickness.postValue(thickness)
    }

    fun thicknessChange(thickness: Thickness) {
        this._thicknessChange.postValue(thickness)
    }
}
