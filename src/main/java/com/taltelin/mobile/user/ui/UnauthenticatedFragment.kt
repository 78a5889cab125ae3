/*
 * Shows a sign-in-required screen with an optional instruction text and hands sign-in clicks to a
 * host. The factory sets the instruction resource id on the instance, and the id is saved to and
 * restored from the instance state bundle. The host is a public field that the owner sets, and it
 * is not restored.
 */
package com.taltelin.mobile.user.ui

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.taltelin.mobile.R
import com.taltelin.mobile.fragments.common.AbstractFragment
import com.taltelin.mobile.ui.util.setSafeOnClickListener

class UnauthenticatedFragment : AbstractFragment() {
    @JvmField
    var host: UnauthenticatedFragmentHost? = null
    /**
     * Holds a string resource id; 0 means no custom text.
     */
    private var instructions = 0

    override fun getLayoutId() = R.layout.signin_required

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores only on recreation, so a fresh instance keeps the value set by the factory.
        if (null != savedInstanceState) {
            instructions = savedInstanceState.getInt(INSTRUCTION_ID_KEY)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt(INSTRUCTION_ID_KEY, instructions)
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only values above 1 are used as a resource id. The default 0 leaves the layout's own
        // text in place.
        if (instructions > 1) {
            val loginTextView: TextView = requireView().findViewById(R.id.loginText)
            loginTextView.text = getString(instructions)
        }

        requireView().findViewById<Button>(R.id.login_button).setSafeOnClickListener {
            // If no host is set, the click does nothing.
            host?.onSignInClick()
        }
    }

    interface UnauthenticatedFragmentHost {
        fun onSignInClick()
    }

    companion object {
        private const val INSTRUCTION_ID_KEY = "instructions"

        @JvmStatic
        fun buildUnauthenticatedFragment(instructionsResId: Int): UnauthenticatedFragment {
            val fragment = UnauthenticatedFragment()
            // The field is assigned directly, so only onSaveInstanceState carries it across
            // recreation.
            fragment.instructions = instructionsResId

            return fragment
        }
    }
}
