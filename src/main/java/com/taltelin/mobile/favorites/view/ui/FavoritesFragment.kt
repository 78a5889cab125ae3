package com.taltelin.mobile.favorites.view.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.taltelin.mobile.R
import com.taltelin.mobile.authentication.ui.AuthenticationActivity
import com.taltelin.mobile.favorites.view.controller.FavoritesActivity
import com.taltelin.mobile.fragments.common.AbstractFragment
import com.taltelin.mobile.recentitems.view.RecentItemsFragment
import com.taltelin.mobile.user.TaltelinUserManagerComponent
import com.taltelin.mobile.user.ui.UnauthenticatedFragment
import javax.inject.Inject

/**
 * The favorites page, where a cart is started: the items the signed-in shopper bought before, as
 * the recent items show them, each with its add to cart; a signed-out shopper is asked to sign in.
 * When opened from an empty search it says the search found nothing.
 */
class FavoritesFragment : AbstractFragment(), UnauthenticatedFragment.UnauthenticatedFragmentHost {

    @Inject
    lateinit var userManager: TaltelinUserManagerComponent

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_favorites, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val fromEmptySearch = arguments?.getBoolean(ARG_FROM_EMPTY_SEARCH) == true
        view.findViewById<TextView>(R.id.favorites_message).setText(
            if (fromEmptySearch) R.string.favorites_from_empty_search else R.string.favorites_empty
        )
    }

    override fun onResume() {
        super.onResume()
        // Checked on each return, so a shopper back from signing in sees the items.
        val shown = childFragmentManager.findFragmentById(R.id.favorites_content)
        if (userManager.isAuthenticated) {
            if (shown !is RecentItemsFragment) {
                childFragmentManager.beginTransaction()
                    .replace(R.id.favorites_content, RecentItemsFragment.newInstance(), RecentItemsFragment.FRAGMENT_TAG)
                    .commit()
            }
        } else if (shown !is UnauthenticatedFragment) {
            val signIn = UnauthenticatedFragment.buildUnauthenticatedFragment(R.string.favorites_sign_in_instructions)
            signIn.host = this
            childFragmentManager.beginTransaction().replace(R.id.favorites_content, signIn).commit()
        } else {
            shown.host = this
        }
    }

    override fun onSignInClick() {
        startActivity(AuthenticationActivity.buildIntent(requireContext(), FavoritesActivity::class.java.name))
    }

    companion object {
        const val TAG = "FavoritesFragment"
        private const val ARG_FROM_EMPTY_SEARCH = "ARG_FROM_EMPTY_SEARCH"

        @JvmStatic
        fun newInstance(fromEmptySearch: Boolean) = FavoritesFragment().apply {
            arguments = Bundle().apply { putBoolean(ARG_FROM_EMPTY_SEARCH, fromEmptySearch) }
        }
    }
}
