/*
 * Hosts the favorites screen. onCreate sets the layout and a toolbar with an up arrow. On a fresh
 * start only, it places a FavoritesFragment that is told whether the intent came from an empty
 * search. Up navigation finishes the activity.
 */
package com.taltelin.mobile.favorites.view.controller

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.taltelin.mobile.R
import com.taltelin.mobile.favorites.view.ui.FavoritesFragment
import com.taltelin.mobile.fragments.common.AbstractFragmentActivity

/**
 * Shows the shopper's favorites in a [FavoritesFragment].
 */
class FavoritesActivity : AbstractFragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_favorites)
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.favorites_title)
        // After a recreation the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            // replace rather than add leaves a single fragment in the container, findable by
            // FavoritesFragment.TAG.
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.content_container,
                    FavoritesFragment.newInstance(intent.getBooleanExtra(EXTRA_FROM_EMPTY_SEARCH, false)),
                    FavoritesFragment.TAG
                )
                .commit()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Finishing returns to whichever screen started this one, not to a fixed parent.
        finish()
        return true
    }

    companion object {
        /**
         * Read with a false default, so an intent built without it shows the ordinary favorites
         * message.
         */
        const val EXTRA_FROM_EMPTY_SEARCH = "EXTRA_FROM_EMPTY_SEARCH"

        /** Opened from the "start my cart" shortcut of a search with no results. */
        @JvmStatic
        fun buildIntentForEmptySearchResultPage(context: Context): Intent =
            Intent(context, FavoritesActivity::class.java).putExtra(EXTRA_FROM_EMPTY_SEARCH, true)
    }
}
