/*
 * Opens CategoryListActivity for a nav item unless it is already the selected one. The launch is
 * tagged with SourceView.IN_STORE when InStoreSwitcher reports in-store mode and with
 * SourceView.HOME otherwise. The resulting Args is turned into an Intent through intent(context),
 * flagged, and started from the injected Context.
 */
package com.taltelin.mobile.navigation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.home.search.util.SourceView
import com.taltelin.mobile.instore.utils.InStoreSwitcher
import com.taltelin.mobile.search.category.ui.CategoryListActivity
import com.taltelin.mobile.ui.navigation.LaunchStrategy
import com.taltelin.mobile.ui.navigation.NavItem
import com.taltelin.mobile.ui.navigation.SelectedNavigationItem
import javax.inject.Inject

class ShopDepartmentsLaunchStrategy @Inject constructor(
    private val context: Context,
    private val selectedNavigationItem: SelectedNavigationItem,
    private val configurationComponent: ConfigurationComponent,
    private val inStoreSwitcher: InStoreSwitcher
) : LaunchStrategy {

    override fun launch(it: NavItem, bundle: Bundle?) {
        // Comparing against SelectedNavigationItem.id turns a repeat tap on the current entry into
        // a no-op.
        if (it.id != selectedNavigationItem.id) {
            // The if/else yields an Args value, and the chained intent(context) and addFlags calls
            // apply to whichever branch ran, so both modes get the same NEW_TASK and CLEAR_TOP
            // flags.
            val intent = if (inStoreSwitcher.isInStore()) {
                CategoryListActivity.Args(
                    sourceView = SourceView.IN_STORE
                )
            } else {
                CategoryListActivity.Args(
                    sourceView = SourceView.HOME
                )
            }
                .intent(context)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

            context.startActivity(
                intent
            )
        }
    }
}
