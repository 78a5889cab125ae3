package com.taltelin.mobile.ui.navigation

import android.app.Activity
import android.content.Context
import javax.inject.Inject
import kotlin.reflect.KClass

/**
 * An injectable [NewTaskLaunchStrategy] factory.
 *
 * @param [context] the [Context] for launching.
 * @param [selectedNavigationItem] the [SelectedNavigationItem] that indicates if the strategy
 * should launch or not.
 * @see [NewTaskLaunchStrategy]
 */
class NewTaskLaunchStrategyFactory @Inject constructor(
    private val context: Context,
    private val selectedNavigationItem: SelectedNavigationItem
) {
    /**
     * The factory function that vends a [NewTaskLaunchStrategy] configured to start
     * [activityClass].
     */
    fun get(activityClass: Class<out Activity>) =
        NewTaskLaunchStrategy(context, selectedNavigationItem, activityClass)
    /**
     * The factory function that vends a [NewTaskLaunchStrategy] configured to start
     * [activityClass].
     */
    fun get(activityClass: KClass<out Activity>) = get(activityClass.java)
}
