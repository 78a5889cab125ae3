/*
 * Relays each bootstrap refresh result to observers as two streams: a detailed status that carries
 * the authentication state, and a plain SUCCESS or FAILURE event. Callers report through
 * bootstrapRefreshed, which posts to both streams. The application-component lifecycle hooks do
 * nothing.
 */
package com.taltelin.mobile.util

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.taltelin.mobile.context.TaltelinComponent
import com.taltelin.mobile.context.TaltelinContext
import com.taltelin.mobile.core.application.ApplicationComponent
import com.taltelin.mobile.viewmodel.MultiObserverSingleLiveEvent

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Publishes the outcome of bootstrap refreshes to observers.
 */
@Singleton
class BootstrapNotifier @Inject constructor(): ApplicationComponent {
    /**
     * Declares no component dependencies, returning null rather than an empty list.
     */
    override fun getComponentDependencies(): List<Class<out TaltelinComponent?>>? {
        return null
    }

    override fun onCreate(taltelinContext: TaltelinContext?) {
    }

    override fun onLoad(taltelinContext: TaltelinContext?) {
    }

    enum class STATUS {SUCCESS, FAILURE}
    private val bootstrapNotifier =
        MultiObserverSingleLiveEvent<STATUS>()

    val bootstrapSingleEvent: LiveData<STATUS>
        get() = bootstrapNotifier

    private var mutableBootstrapLiveData =
        MutableLiveData<BootstrapCallStatus>()
    /**
     * The read-only view is captured once at construction, so assigning a new LiveData to the var
     * would leave observers on the old one.
     */
    val bootstrapLiveData: LiveData<BootstrapCallStatus> = mutableBootstrapLiveData

    enum class AuthenticationState{
        Authenticated,
        Unauthenticated
    }
    sealed class BootstrapCallStatus{
        class Success(val authState: AuthenticationState) : BootstrapCallStatus()
        object Failure: BootstrapCallStatus()
    }

    /**
     * postValue may be called from any thread, and values arrive on the main thread; if several
     * posts happen before delivery, only the last one reaches observers.
     */
    fun bootstrapRefreshed(status: BootstrapCallStatus) {
        mutableBootstrapLiveData.postValue(status)

        // The when must cover every subtype of the sealed class, so adding a new status type fails
        // to compile until it is mapped here.
        val notifierStatus = when (status) {
            is BootstrapCallStatus.Failure -> STATUS.FAILURE
            is BootstrapCallStatus.Success -> STATUS.SUCCESS
        }
        bootstrapNotifier.postValue(notifierStatus)
    }
}
