package com.taltelin.mobile.ui.navigation

import android.view.LayoutInflater
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import androidx.viewbinding.ViewBinding

/**
 * A [BaseNavigationActivity] whose content view is made by a view binding's inflate function; the
 * subclass names its toolbar and drawer from the binding.
 */
abstract class ViewBindingNavigationActivity<B : ViewBinding>(
    private val bindingInflater: (LayoutInflater) -> B
) : BaseNavigationActivity() {

    lateinit var binding: B
        private set

    override fun createContentView() {
        binding = bindingInflater(layoutInflater)
        setContentView(binding.root)
    }

    abstract override fun getToolbar(): Toolbar

    abstract override fun getDrawerLayout(): DrawerLayout?
}
