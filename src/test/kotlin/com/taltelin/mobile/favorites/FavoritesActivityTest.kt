package com.taltelin.mobile.favorites

import android.widget.TextView
import com.taltelin.mobile.MyApplication
import com.taltelin.mobile.R
import com.taltelin.mobile.favorites.view.controller.FavoritesActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The "start my cart" shortcut of an empty search opens the favorites saying the search found nothing. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class FavoritesActivityTest {

    @Test
    fun openedFromAnEmptySearchItSaysSo() {
        val app = RuntimeEnvironment.getApplication()
        val controller = Robolectric.buildActivity(
            FavoritesActivity::class.java, FavoritesActivity.buildIntentForEmptySearchResultPage(app)
        )
        controller.get().setTheme(R.style.AppTheme_NoActionBar)
        val favorites = controller.setup().get()

        assertEquals(app.getString(R.string.favorites_title), favorites.title.toString())
        assertEquals(
            app.getString(R.string.favorites_from_empty_search),
            favorites.findViewById<TextView>(R.id.favorites_message).text.toString()
        )
    }
}
