/*
 * Exposes fresh deals grouped by department to the UI, along with loading, error and empty-result
 * signals. Calling fetchFreshDeals posts to a trigger, and switchMap then runs the fetch use case
 * and observes its result. Each status updates the loader, error or empty signal. Only a
 * successful, non-empty result emits a department-sorted list; every other case emits null.
 */
package com.taltelin.mobile.orderAhead.freshDeals

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.taltelin.mobile.orderAhead.common.OrderAheadAnalytics
import com.taltelin.mobile.orderAhead.common.OrderAheadViewMapper
import com.taltelin.mobile.orderAhead.common.Utils
import com.taltelin.mobile.orderAhead.model.FreshDeal
import com.taltelin.mobile.orderAhead.provider.OrderAheadComponent
import com.taltelin.mobile.orderAhead.provider.domain.interactor.UseCaseFetchFreshDealProducts
import com.taltelin.mobile.orderAhead.provider.domain.model.BaseModel
import com.taltelin.mobile.orderAhead.provider.domain.model.ProductModel
import com.taltelin.mobile.viewmodel.SingleLiveEvent
import javax.inject.Inject

class FreshDealsViewModel @Inject constructor(
    private val context: Context,
    private val component: OrderAheadComponent,
    private val viewMapper: OrderAheadViewMapper,
    private val useCaseFetchFreshDealProducts: UseCaseFetchFreshDealProducts,
    private val analytics: OrderAheadAnalytics
) : ViewModel() {

    private val _loader = MutableLiveData<Boolean>()
    val loader: LiveData<Boolean> = _loader

    private val _errorMessage = SingleLiveEvent<String>()
    val errorMessage: LiveData<String> = _errorMessage

    private val _noFreshDeals = SingleLiveEvent<Boolean>()
    val noFreshDeals: LiveData<Boolean> = _noFreshDeals
    private val getFreshDeals = MutableLiveData<Unit>()

    /**
     * Like any LiveData transformation, the fetch runs only while freshDeals has an active
     * observer. Each trigger swaps in the new use case LiveData, so only the latest fetch feeds
     * this stream.
     */
    val freshDeals: LiveData<List<FreshDeal>> = Transformations.switchMap(getFreshDeals) { _ ->
        Transformations.map(useCaseFetchFreshDealProducts.execute(UseCaseFetchFreshDealProducts.Params())) { model ->
            when (model.status) {
                BaseModel.Status.LOADING -> _loader.postValue(true)
                BaseModel.Status.SUCCESS -> {
                    _loader.postValue(false)
                    groupFreshDealsByDepartment(model.products)
                        .sortedBy { it.department.sortOrder }
                        .apply {
                            // An empty result raises the noFreshDeals event and falls through to
                            // null. freshDeals.value therefore stays null, and a later
                            // fetchFreshDeals call can trigger the fetch again.
                            if (isEmpty()) {
                                _noFreshDeals.postValue(true)
                            } else {
                                return@map this
                            }
                        }
                }
                BaseModel.Status.ERROR -> {
                    _loader.postValue(false)
                    _errorMessage.postValue(Utils.getErrorMessage(context, model))
                }
            }
            null
        }
    }

    /**
     * Products are bucketed by the department that their departmentId resolves to. Products whose
     * department lookup returns null are dropped, so a list of only unknown departments yields an
     * empty result.
     */
    private fun groupFreshDealsByDepartment(products: List<ProductModel>): List<FreshDeal> {

        return products
            .groupBy { component.getDepartmentById(it.departmentId) }
            .filterKeys { it != null }
            .map {
                // The key is non-null here because filterKeys removed null keys. When there is no
                // department group for the department, isSameDaysDept defaults to false.
                val department = viewMapper.convert(it.key!!)
                FreshDeal(
                    department = department,
                    isSameDaysDept = component.getDepartmentGroupByDepartmentId(department.id)?.isSameDayPickup ?: false,
                    products = it.value.map { productModel ->
                        viewMapper.convert(productModel, department)
                    }
                )
            }
    }

    /**
     * @description - A call to initiate Fetching Fresh Deals
     */
    fun fetchFreshDeals() {
        // Once a non-null list is held, later calls do nothing. While loading, or after an error
        // or an empty result, the value is still null, so each call posts another trigger.
        if (freshDeals.value == null) {
            getFreshDeals.postValue(Unit)
        }
    }

    /**
     * Forwards the clicked department name and its list position to analytics unchanged.
     */
    fun sendFreshDealDepartmentClickAnalytics(departmentName: String, position: Int) {
        analytics.sendFreshDealDepartmentClickAnalytics(departmentName,position)
    }

    fun sendSeeAllDealsAnalytics(usageText: String){
        analytics.sendSeeAllDealsAnalytics(usageText)
    }

}
