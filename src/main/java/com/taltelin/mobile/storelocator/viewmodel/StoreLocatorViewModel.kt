package com.taltelin.mobile.storelocator.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import javax.inject.Inject

class StoreLocatorViewModel @Inject constructor() : ViewModel() {

    private var _bottomSheetState = MutableLiveData<Int>()
    val bottomSheetState: LiveData<Int> = _bottomSheetState

    /**
     * Changes the bottom sheet state
     *
     * @param value The state to change to
     */
    fun changeBottomSheetState(value: Int) {
        // postValue is safe from any thread but delivers on the main thread later, and rapid
        // successive calls may coalesce so observers see only the last value.
        _bottomSheetState.postValue(value)
    }
}
