/*
 * Shows the brand selection layout inside the shared navigation shell, marks the MY_BRAND menu
 * entry as current, and turns the toolbar home arrow into back navigation.
 */
package com.taltelin.mobile

import android.view.MenuItem

import com.taltelin.mobile.ui.navigation.BaseNavigationActivity

class BrandSelectionActivity : BaseNavigationActivity(R.layout.activity_brand_selection) {

    override fun getNavigationMenuSelectionId(): String = "MY_BRAND"

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

}
