/*
 * Wraps a ComponentActivity as a function that returns the activity's ViewModelStore each time it
 * is invoked.
 */
package com.taltelin.mobile.home.search

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStoreProvider(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
