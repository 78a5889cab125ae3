/*
 * Routes clicks on a view to the activity's onOptionsItemSelected with the stored menu item, and
 * ignores which view was clicked.
 */
package com.taltelin.mobile.home.search

import android.view.MenuItem
import android.view.View

internal class OptionsItemClickListener(
    private val menuItem: MenuItem,
    private val activity: BaseSearchActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.onOptionsItemSelected(menuItem)
    }
}
