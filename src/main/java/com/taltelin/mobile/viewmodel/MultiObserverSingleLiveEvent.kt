package com.taltelin.mobile.viewmodel

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * A [MutableLiveData] whose each value reaches every observer registered when it was set, once:
 * an observer added later does not get the values set before it came.
 */
open class MultiObserverSingleLiveEvent<T> : MutableLiveData<T>() {

    /** Count of values set so far; each observer remembers the last one it delivered. */
    private var version = 0

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        var seen = version
        super.observe(owner) { value ->
            if (seen < version) {
                seen = version
                observer.onChanged(value)
            }
        }
    }

    @MainThread
    override fun observeForever(observer: Observer<in T>) {
        var seen = version
        super.observeForever { value ->
            if (seen < version) {
                seen = version
                observer.onChanged(value)
            }
        }
    }

    @MainThread
    override fun setValue(value: T?) {
        version++
        super.setValue(value)
    }
}
