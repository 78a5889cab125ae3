package com.taltelin.mobile.ui.navigation

import javax.inject.Inject
import javax.inject.Singleton

/**
 * The id of the navigation item whose screen is in front, set by that screen when it resumes; null
 * while no navigation screen has been shown. Launch strategies read it to skip relaunching the
 * current screen.
 */
@Singleton
class SelectedNavigationItem @Inject constructor() {
    var id: String? = null
}
