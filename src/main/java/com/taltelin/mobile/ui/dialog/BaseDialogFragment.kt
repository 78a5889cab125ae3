package com.taltelin.mobile.ui.dialog

import android.content.Context
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * Base of the app's injected dialog fragments: injects the members when the fragment attaches and
 * hands the injector on to its child fragments.
 */
abstract class BaseDialogFragment : DialogFragment(), HasAndroidInjector {

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    /**
     * Shows this dialog in [activity]'s fragment manager under [tag], by default the class's simple
     * name, which callers use to find a dialog already showing.
     */
    fun showIn(activity: FragmentActivity, tag: String = javaClass.simpleName) =
        show(activity.supportFragmentManager, tag)
}
