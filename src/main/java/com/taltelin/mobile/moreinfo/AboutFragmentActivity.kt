package com.taltelin.mobile.moreinfo

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import com.taltelin.mobile.R
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.ui.navigation.BaseNavigationActivity
import javax.inject.Inject

/**
 * Activity that contains information about this specific Android application, i.e. version and app level credits.
 */
class AboutFragmentActivity : BaseNavigationActivity(R.layout.activity_about) {

    companion object {
        /**
         * Builds the Intent for this Activity.
         *
         * @param context The Context used as a part of building the Intent.
         * @return Resulting Intent that targets this class acting as the destination.
         */
        fun buildIntent(context: Context) = Intent(context, AboutFragmentActivity::class.java)
    }

    @Inject
    internal lateinit var banner: TaltelinBanner

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // No drawer here: the toolbar shows the up arrow, which goes back.
        replaceDrawerIconWithBackButton()
    }

    /**
     * Marks the settings entry as the selected item in the navigation menu while this screen is
     * shown.
     */
    override fun getNavigationMenuSelectionId(): String {
        return "SETTINGS"
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The up arrow behaves like back, finishing this screen instead of navigating to a
            // parent; returning true marks the item as handled.
            android.R.id.home -> {
                super.onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
