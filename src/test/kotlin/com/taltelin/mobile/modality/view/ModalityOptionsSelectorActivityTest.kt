package com.taltelin.mobile.modality.view

import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.backend.BackEndStandIn
import com.taltelin.mobile.MyApplication
import com.taltelin.mobile.R
import com.taltelin.mobile.home.HomeScreen
import com.taltelin.mobile.modality.ModalityType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowActivity
import org.robolectric.Shadows.shadowOf

/** The shopper searches stores by ZIP code in the pickup selector and picks one to shop with. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class ModalityOptionsSelectorActivityTest {

    private lateinit var backEnd: BackEndStandIn

    @Before
    fun startBackEnd() {
        backEnd = HomeScreen.startBackEnd()
    }

    @After
    fun stopBackEnd() {
        HomeScreen.stopBackEnd(backEnd)
    }

    @Test
    fun shopperPicksPickupAtAStoreFoundByZip() {
        val app = RuntimeEnvironment.getApplication()
        val controller = Robolectric.buildActivity(
            ModalityOptionsSelectorActivity::class.java,
            ModalityOptionsSelectorActivity.buildIntent(app, ModalityType.PICKUP)
        )
        // The theme is set on the not-yet-created activity so that it is in place when setup runs
        // onCreate.
        controller.get().setTheme(R.style.AppTheme_NoActionBar)
        val selector = controller.setup().get()

        val zip = selector.findViewById<EditText>(R.id.zip_search)
        zip.setText("85016")
        // Sends the keyboard's done action, as a shopper submitting the ZIP would.
        zip.onEditorAction(EditorInfo.IME_ACTION_DONE)
        val results = selector.findViewById<RecyclerView>(R.id.modality_results)
        // Each call re-reads the titles of the rows currently attached, so it reflects the list
        // after every idle.
        val titles = {
            (0 until results.childCount).map {
                results.getChildAt(it).findViewById<TextView>(R.id.title).text.toString()
            }
        }
        // The search's results replace the shopper's own stores once the back end answers.
        HomeScreen.idleUntil { "Taltelin Roosevelt" in titles() }
        assertEquals(true, "Taltelin Camelback" in titles())

        // The row is found by its title's position among the attached children, so it must be laid
        // out. A missing title gives -1 and no child.
        results.getChildAt(titles().indexOf("Taltelin Roosevelt")).performClick()
        // Finishing is the signal that the selection went through.
        HomeScreen.idleUntil { selector.isFinishing }
        assertEquals(ModalityOptionsSelectorFragment.RESULT_MODALITY_SELECTED, shadowOf(selector).resultCode)
        assertEquals("PICKUP 66000002", backEnd.activeModality())
    }

    @Test
    fun selectorOpensWithoutAModalityType() {
        val app = RuntimeEnvironment.getApplication()
        val controller = Robolectric.buildActivity(
            ModalityOptionsSelectorActivity::class.java,
            ModalityOptionsSelectorActivity.buildIntent(app, null)
        )
        controller.get().setTheme(R.style.AppTheme_NoActionBar)
        val selector = controller.setup().get()

        assertEquals(false, selector.isFinishing)
        assertEquals(true, selector.findViewById<EditText>(R.id.zip_search).isShown)
    }
}
