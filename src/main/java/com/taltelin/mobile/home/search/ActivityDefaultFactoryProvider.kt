/*
 * Wraps a ComponentActivity as a function that returns that activity's default ViewModel factory
 * each time it is called.
 */
package com.taltelin.mobile.home.search

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class ActivityDefaultFactoryProvider(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
