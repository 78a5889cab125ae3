/*
 * Sends an on-my-way notice for the order in details and loads that order's store, reporting each
 * outcome through LiveData. details must be assigned before either method runs; if it is not, the
 * property access throws inside runCatching and observers receive false or null.
 */
package com.taltelin.mobile.checkin.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.mobile.checkin.OnMyWayScenarios
import com.taltelin.mobile.checkin.network.CheckInApi
import com.taltelin.mobile.checkin.network.OnMyWayRequest
import com.taltelin.mobile.checkin.utils.CheckInPreferences
import com.taltelin.mobile.mypurchases.common.network.SimpleStoreFetcher
import com.taltelin.mobile.purchasehistory.model.PurchaseDetails
import com.taltelin.mobile.store.model.TaltelinStore
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class OnMyWayViewModel @Inject constructor(
    private val api: CheckInApi,
    private val prefs: CheckInPreferences,
    private val storeFetcher: SimpleStoreFetcher
) : ViewModel(){
    /**
     * Receives true only when the server answers with a successful status, and false for an error
     * status or any thrown failure.
     */
    val onMyWayLiveEvent = MutableLiveData<Boolean>()
    lateinit var details: PurchaseDetails
    internal fun submitOnMyWay(errorMessage : String) : Job{
       // The call is executed synchronously, so it runs on the IO dispatcher; the returned Job
       // lets callers await or cancel it.
       return viewModelScope.launch(Dispatchers.IO) {
           var url = ""
            val result = kotlin.runCatching {
                val request = api.onMyWay(
                    OnMyWayRequest(details.orderNo)
                )
                // Captured before execute so error reports still carry the URL when execute
                // throws; it stays empty if building the call fails.
                url = request.request().url().toString()
                 request.execute()
            }
            if(result.isSuccess){
                val response = result.getOrThrow()
                OnMyWayScenarios.onMyWaySubmit()
                if(response.isSuccessful()){
                    onMyWayLiveEvent.postValue(true)
                    // The order number is stored only after a successful status.
                    prefs.setOnMyWay(details.orderNo)
                }else{
                    OnMyWayScenarios.errorOnSubmit(errorMessage, url, response.code().toString())
                    onMyWayLiveEvent.postValue(false)
                }
            }
            if (result.isFailure) {
                // No response was received, so the status is reported as N/A.
                OnMyWayScenarios.errorOnSubmit(errorMessage, url, "N/A")
                onMyWayLiveEvent.postValue(false)
            }

        }
    }

    val storeLiveData = MutableLiveData<TaltelinStore?>()

    fun getStoreData() {
        viewModelScope.launch {
            val result = kotlin.runCatching {
                storeFetcher.getStoreDetails(
                    divisionNumber = details.divisionNumber,
                    storeNumber = details.storeNumber,
                    banner = details.banner
                )
            }
            if (result.isSuccess) {
                val response = result.getOrThrow()
                storeLiveData.postValue(response)
            }
            if (result.isFailure) {
                // Null tells observers that the store lookup failed.
                storeLiveData.postValue(null)
            }
        }
    }
}
