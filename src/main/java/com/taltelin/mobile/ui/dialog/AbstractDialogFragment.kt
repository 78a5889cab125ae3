package com.taltelin.mobile.ui.dialog

import android.content.Context
import android.view.KeyEvent
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector

/**
 * Base of the app's older dialog fragments. It has no injected members of its own; a subclass that
 * has some is injected when it attaches, by the nearest parent fragment, activity or application
 * that holds an injector. A subclass the injector has no binding for is left as it is.
 */
abstract class AbstractDialogFragment : DialogFragment() {

    override fun onAttach(context: Context) {
        injectIfBound()
        super.onAttach(context)
    }

    private fun injectIfBound() {
        var parent: Fragment? = parentFragment
        while (parent != null && parent !is HasAndroidInjector) {
            parent = parent.parentFragment
        }
        val host = parent as? HasAndroidInjector
            ?: activity as? HasAndroidInjector
            ?: activity?.application as? HasAndroidInjector
            ?: return
        val injector = host.androidInjector()
        if (injector is DispatchingAndroidInjector<Any>) {
            injector.maybeInject(this)
        } else {
            injector.inject(this)
        }
    }

    override fun onResume() {
        super.onResume()
        updateActionBar()
    }

    /**
     * Called on each resume to set the action bar for this fragment; nothing by default.
     */
    open fun updateActionBar() {
    }

    /**
     * Key release forwarded by the hosting activity; true when the fragment consumed it. By default
     * nothing is consumed.
     */
    open fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean = false

    /**
     * Sets the title of the hosting activity's action bar, when it has one.
     */
    protected fun updateSupportActionBar(title: String?) {
        (activity as? AppCompatActivity)?.supportActionBar?.title = title
    }
}
