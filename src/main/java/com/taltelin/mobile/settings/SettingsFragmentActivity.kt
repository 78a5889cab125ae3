/*
 * Hosts SettingsFragment in a toolbar container and marks SETTINGS as the selected menu entry.
 * getSettingsFragment returns the fragment already registered under the tag "Primary", or a new
 * one if there is none. Because of this, onCreate reuses a fragment restored after recreation.
 * Bootstrap refreshes are forwarded to the tagged fragment when one exists.
 */
package com.taltelin.mobile.settings

import android.os.Bundle
import com.taltelin.mobile.R
import com.taltelin.mobile.fragments.common.AbstractMenuFragmentActivity
import com.taltelin.mobile.fragments.common.FragmentHelper
import com.taltelin.mobile.util.BootstrapNotifier

/**
 * Root UI object for settings.
 */
class SettingsFragmentActivity : AbstractMenuFragmentActivity() {

    override fun getLayoutId(): Int {
        return R.layout.menu_fragment_container_toolbar
    }

    private fun getSettingsFragment() =
        FragmentHelper.getFragmentByTag(
            this,
            "Primary"
        ) as? SettingsFragment ?: SettingsFragment.newInstance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(getString(R.string.action_bar_settings_description))
        FragmentHelper.replaceFragmentInActivity(
            this,
            getSettingsFragment(),
            "Primary"
        )
    }

    override fun getNavigationMenuSelectionId(): String = "SETTINGS"

    override fun onBootstrapRefreshed(status: BootstrapNotifier.STATUS) {
        super.onBootstrapRefreshed(status)
        getSettingsFragment().onBootstrapRefresh()
    }
}
