package com.taltelin.mobile.ui.dagger

import dagger.android.HasAndroidInjector

/**
 * Delegating interface class that can be implemented and then provided to custom view constructors
 * to easily immediately call Dagger injection.
 */
interface CustomViewInjection {
    /**
     * Source of the injector used by inject.
     */
    val application: HasAndroidInjector

    /**
     * Immediately injects dependencies into [instance] on instantiation. Intended for use by
     * custom view constructors that need to be immediately injected.
     */
    fun inject(instance: Any) {
        // Requires the application's injector to have a binding for the runtime class of instance,
        // or injection fails.
        application.androidInjector().inject(instance)
    }
}
