/*
 * Loads similar-item recommendations for a UPC and banner, scoped to the stored modality. The
 * modality must be set before getSimilarItems runs; otherwise the lateinit read fails inside the
 * background coroutine. Each call returns a new LiveData that starts as Loading and later receives
 * the repository's result.
 */
package com.taltelin.mobile.modifyorder.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.taltelin.mobile.modality.domain.Modality
import com.taltelin.mobile.modifyorder.network.RecommendationsNetworkState
import com.taltelin.mobile.modifyorder.network.RecommendationsRepository

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PreferredSubInitialStateViewModel @Inject constructor(
    private val recommendationsRepo: RecommendationsRepository
) : ViewModel() {
    lateinit var modality: Modality

    fun getSimilarItems(upc: String, banner: String): LiveData<RecommendationsNetworkState> {
        val data = MutableLiveData<RecommendationsNetworkState>(RecommendationsNetworkState.Loading)

        // The request runs on the IO dispatcher in viewModelScope, so it is cancelled when the
        // ViewModel is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            val similarItems = recommendationsRepo.getSimilarItems(
                modality = modality,
                banner = banner,
                upc = upc
            )

            // postValue is used because this runs off the main thread, where setValue would not be
            // allowed.
            data.postValue(similarItems)
        }

        return data
    }
}
