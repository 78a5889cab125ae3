package com.taltelin.mobile.checkout.controller

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.taltelin.mobile.checkout.domain.NotifyingFlow
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The checkout's flow, shared by the screen that hosts the steps ([NewCheckoutActivity]) and the
 * steps' view models: the step it is on (its step listeners are told of each move), the bottom
 * bar's total, title and checkout button, and the button's clicks, each reported with the step
 * it was pressed on.
 */
@Singleton
class CheckoutHost @Inject constructor() : NotifyingFlow() {

    private val handler = Handler(Looper.getMainLooper())
    private val steps = ArrayList<CheckoutStep>()
    private val clicks = StepClicks()
    private val total = MutableLiveData<CheckoutTotal>()
    private val bottomBar = MutableLiveData<Boolean>()
    private val title = MutableLiveData<String>()

    /** The step the checkout button was pressed on; an observer hears only the presses after it registers. */
    val checkoutButtonClickedLD: LiveData<CheckoutStep> get() = clicks
    val totalLD: LiveData<CheckoutTotal> get() = total
    val bottomBarLD: LiveData<Boolean> get() = bottomBar
    val titleLD: LiveData<String> get() = title

    /** Starts a checkout over on [step], forgetting the steps of the last one. */
    fun start(step: CheckoutStep) {
        steps.clear()
        total.value = CheckoutTotal.HideTotal
        bottomBar.value = true
        moveToStep(step)
    }

    /** Moves to [step]; the step moved from is the one [moveToPreviousStep] goes back to. */
    fun moveToStep(step: CheckoutStep) = onMain {
        if (steps.lastOrNull() != step) steps.add(step)
        goToStep(step)
    }

    /** Goes back to the step before the current one; false when there is none. */
    fun moveToPreviousStep(): Boolean {
        if (steps.size < 2) return false
        onMain {
            steps.removeAt(steps.size - 1)
            goToStep(steps.last())
        }
        return true
    }

    /** The checkout button was pressed: the proceed listeners and the observers of the clicks hear of it. */
    override fun proceed() {
        super.proceed()
        (currentStep as? CheckoutStep)?.let { clicks.value = it }
    }

    fun enableCheckoutButton(enable: Boolean) = onMain { setAllowProceedToNextStep(enable) }

    fun setTotal(checkoutTotal: CheckoutTotal) = total.postValue(checkoutTotal)

    fun showOrHideBottomBar(show: Boolean) = bottomBar.postValue(show)

    fun setTitleText(text: String) = title.postValue(text)

    private fun onMain(block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) block() else handler.post(block)
    }

    /** Clicks, told to each observer only when they happen after it registered (never replayed). */
    private class StepClicks : MutableLiveData<CheckoutStep>() {
        private val wrappers = HashMap<Observer<in CheckoutStep>, Observer<CheckoutStep>>()

        override fun observeForever(observer: Observer<in CheckoutStep>) {
            var skip = value != null
            val wrapper = Observer<CheckoutStep> { step ->
                if (skip) skip = false else observer.onChanged(step)
            }
            wrappers[observer] = wrapper
            super.observeForever(wrapper)
        }

        override fun removeObserver(observer: Observer<in CheckoutStep>) {
            val wrapper: Observer<in CheckoutStep> = wrappers.remove(observer) ?: observer
            super.removeObserver(wrapper)
        }
    }
}
