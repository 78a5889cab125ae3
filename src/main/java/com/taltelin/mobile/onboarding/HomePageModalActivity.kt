package com.taltelin.mobile.onboarding

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.taltelin.mobile.ui.BaseActivity

/**
 * Modal screen over the home page that shows one onboarding fragment, named by its class in the
 * [EXTRA_FRAGMENT_NAME] extra. A dialog fragment is shown as a dialog, any other fragment fills
 * the screen; the fragment finishes this activity when the shopper is done.
 */
class HomePageModalActivity : BaseActivity() {

    companion object {
        /** The class name of the fragment to show. */
        const val EXTRA_FRAGMENT_NAME = "fragment name"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After a configuration change the fragment manager restores the fragment already shown.
        if (savedInstanceState != null) return
        val fragmentName = intent.getStringExtra(EXTRA_FRAGMENT_NAME)
        if (fragmentName == null) {
            finish()
            return
        }
        val fragment = Class.forName(fragmentName).newInstance() as Fragment
        if (fragment is DialogFragment) {
            fragment.show(supportFragmentManager, fragmentName)
        } else {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, fragment, fragmentName)
                .commit()
        }
    }
}
