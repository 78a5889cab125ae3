package com.taltelin.mobile.ui.navigation

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModelProvider
import com.taltelin.mobile.ui.BaseActivity
import com.taltelin.mobile.ui.R
import com.taltelin.mobile.util.BootstrapNotifier
import javax.inject.Inject

/**
 * A [BaseActivity] with the app's navigation: the toolbar as action bar, the navigation drawer
 * (when the layout has a drawer layout) opened from the toolbar's icon, the bottom navigation, and
 * the bootstrap refresh callback.
 *
 * @param [contentLayoutId] the layout set as content view, or 0 when a subclass sets its own in
 * [createContentView].
 */
abstract class BaseNavigationActivity(@LayoutRes contentLayoutId: Int = 0) :
    BaseActivity(contentLayoutId) {

    @Inject
    lateinit var bootstrapNotifier: BootstrapNotifier

    @Inject
    lateinit var navigationMenuAction: NavigationMenuAction

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private var drawerView: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        createContentView()
        getToolbar()?.let { toolbar ->
            setSupportActionBar(toolbar)
            toolbar.setNavigationOnClickListener { openNavigationDrawer() }
        }
        getDrawerLayout()?.let { drawer ->
            val menu = navigationMenuAction.navigationMenu.buildView(this) { entry ->
                closeNavigationDrawer()
                navigationMenuAction.onEntrySelected(entry)
            }
            drawer.addView(
                menu,
                FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.START)
            )
            drawerView = menu
        }
        bootstrapNotifier.getBootstrapSingleEvent().observe(this) { onBootstrapRefreshed(it) }
    }

    /**
     * Sets the content view when the layout was not given to the constructor.
     */
    protected open fun createContentView() {}

    override fun onResume() {
        super.onResume()
        navigationMenuAction.select(getNavigationMenuSelectionId())
    }

    /**
     * The id of this screen's navigation item, marked selected while it is in front; null for none.
     */
    open fun getNavigationMenuSelectionId(): String? = null

    /** The toolbar used as action bar; the layout's `toolbar` by default. */
    open fun getToolbar(): Toolbar? = findViewById(R.id.toolbar)

    /** The drawer holding the navigation menu; the layout's `drawer_layout` by default. */
    open fun getDrawerLayout(): DrawerLayout? = findViewById(R.id.drawer_layout)

    /**
     * Called with each bootstrap refresh outcome while the screen is started.
     */
    open fun onBootstrapRefreshed(status: BootstrapNotifier.STATUS) {}

    fun isNavigationDrawerOpen(): Boolean = getDrawerLayout()?.isDrawerOpen(Gravity.START) == true

    fun openNavigationDrawer() {
        if (drawerView != null) getDrawerLayout()?.openDrawer(Gravity.START)
    }

    fun closeNavigationDrawer() {
        getDrawerLayout()?.closeDrawer(Gravity.START)
    }

    /**
     * Shows the up arrow in place of the drawer icon: it goes back, and the drawer is locked shut.
     */
    fun replaceDrawerIconWithBackButton() {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        getDrawerLayout()?.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        getToolbar()?.setNavigationOnClickListener { onBackPressed() }
    }

    /** Removes the bottom navigation bar from the screen. */
    fun hideBottomNavigation() {
        findViewById<View>(R.id.main_bottom_nav)?.visibility = View.GONE
    }

    override fun onBackPressed() {
        if (isNavigationDrawerOpen()) closeNavigationDrawer() else super.onBackPressed()
    }
}
