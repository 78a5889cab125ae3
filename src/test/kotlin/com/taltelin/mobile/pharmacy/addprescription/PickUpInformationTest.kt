package com.taltelin.mobile.pharmacy.addprescription

import android.widget.TextView
import com.taltelin.mobile.MyApplication
import com.taltelin.mobile.R
import com.taltelin.mobile.pharmacy.domain.addprescription.AddPrescriptionDetail
import com.taltelin.mobile.pharmacy.domain.addprescription.AddPrescriptionDetailAction
import com.taltelin.mobile.pharmacy.domain.addprescription.AddPrescriptionModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The pick-up information step shows, in its injected fragment, for whom and which prescriptions
 * the request is.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class PickUpInformationTest {

    @Test
    fun theStepShowsThePatientAndThePrescriptions() {
        val model = AddPrescriptionModel(firstName = "Ann", lastName = "Lee", prescriptions = arrayListOf(
            AddPrescriptionDetail(action = AddPrescriptionDetailAction.NEWPRESCRIPTION, newMedName = "Amoxicillin", prescriberName = "Dr. Jones")))
        val controller = Robolectric.buildActivity(PickUpInformationActivity::class.java,
            PickUpInformationActivity.buildIntent(RuntimeEnvironment.getApplication(), model))
        controller.get().setTheme(R.style.AppTheme_NoActionBar)
        val activity = controller.setup().get()

        val summary = activity.findViewById<TextView>(R.id.pharmacy_pick_up_information_summary)
        assertEquals("Ann Lee\nAmoxicillin (Dr. Jones)", summary.text.toString())
    }
}
