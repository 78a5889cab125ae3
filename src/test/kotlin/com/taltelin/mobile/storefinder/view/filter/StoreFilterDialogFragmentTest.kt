/*
 * Checks that ticking the first service in the store filter dialog and pressing its add button
 * stores that service's code in the shared filter data, calls the registered listener once and
 * dismisses the dialog. FilterTestApplication does the injection itself. When the fragment asks
 * the application for its injector, the generated members injector hands it the application's
 * StoreFilterData, so the test reads back the very object the dialog wrote to.
 */
package com.taltelin.mobile.storefinder.view.filter

import android.app.Application
import android.widget.CheckBox
import androidx.fragment.app.FragmentActivity
import com.taltelin.mobile.storefinder.util.StoreFilterData
import com.taltelin.mobile.util.preferences.EncryptedPreferencesManager
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** Stands where the app's Dagger component will: it hands the dialog its filter data. */
class FilterTestApplication : Application(), HasAndroidInjector {
    /**
     * Built on first use rather than while the application is constructed; the injector and the
     * test both read this one instance.
     */
    val storeFilterData by lazy { StoreFilterData(EncryptedPreferencesManager(this)) }

    /**
     * Every injection request is treated as coming from the dialog, so the cast throws for any
     * other kind of instance.
     */
    override fun androidInjector(): AndroidInjector<Any> = AndroidInjector { instance ->
        StoreFilterDialogFragment_MembersInjector.injectStoreFilterData(
            instance as StoreFilterDialogFragment,
            storeFilterData
        )
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = FilterTestApplication::class)
class StoreFilterDialogFragmentTest {

    @Test
    fun tickingAServiceAndAddingSavesTheFilterAndTellsTheList() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val storeFilterData = (activity.application as FilterTestApplication).storeFilterData
        var changes = 0
        val dialog = StoreFilterDialogFragment.create()
        dialog.updateListener(object : StoreFilterDialogFragment.FilterChangeListener {
            override fun onFiltersChanged() {
                changes++
            }
        })

        dialog.show(activity.supportFragmentManager, StoreFilterDialogFragment.FRAGMENT_TAG)
        // Runs the posted show transaction so the dialog's view and its list rows exist before
        // they are read.
        ShadowLooper.idleMainLooper()
        val pharmacy = dialog.binding.filterList.getChildAt(0)
            .findViewById<CheckBox>(com.taltelin.mobile.storefinder.R.id.store_filter_checkbox)
        assertEquals("Pharmacy", pharmacy.text)
        pharmacy.performClick()
        dialog.binding.addFilters.performClick()
        ShadowLooper.idleMainLooper()

        // The request string holds the ticked department's code: ticking only Pharmacy gives "09".
        assertEquals("09", storeFilterData.storeFilterRequestString)
        // One notification for one add, even though a checkbox was also clicked before it.
        assertEquals(1, changes)
        // Either state means the add button dismissed the dialog.
        assertTrue(dialog.isRemoving || !dialog.isAdded)
    }
}
