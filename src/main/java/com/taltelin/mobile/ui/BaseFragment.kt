package com.taltelin.mobile.ui

import android.content.Context
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * Base of the app's fragments: injects the fragment's members when it attaches, hands the injector
 * on to its child fragments, and lets the fragment set the action bar each time it resumes.
 *
 * @param [contentLayoutId] the layout the fragment inflates, or 0 when it makes its own view.
 */
abstract class BaseFragment(@LayoutRes contentLayoutId: Int = 0) :
    Fragment(contentLayoutId), HasAndroidInjector {

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    override fun onAttach(context: Context) {
        // Injected before super so the members are ready in every later callback.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    override fun onResume() {
        super.onResume()
        updateActionBar()
    }

    /**
     * Called on each resume to set the action bar for this fragment; nothing by default.
     */
    open fun updateActionBar() {}
}
