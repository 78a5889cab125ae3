package com.taltelin.mobile.favorites.view.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.taltelin.mobile.R
import com.taltelin.mobile.fragments.common.AbstractFragment

/**
 * The favorites page; when opened from an empty search it says the search found nothing.
 */
class FavoritesFragment : AbstractFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_favorites, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val fromEmptySearch = arguments?.getBoolean(ARG_FROM_EMPTY_SEARCH) == true
        view.findViewById<TextView>(R.id.favorites_message).setText(
            if (fromEmptySearch) R.string.favorites_from_empty_search else R.string.favorites_empty
        )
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
