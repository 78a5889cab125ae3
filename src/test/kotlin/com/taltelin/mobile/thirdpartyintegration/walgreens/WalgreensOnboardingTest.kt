package com.taltelin.mobile.thirdpartyintegration.walgreens

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import com.taltelin.mobile.MyApplication
import com.taltelin.mobile.R
import com.taltelin.mobile.authentication.ui.AuthenticationActivity
import com.taltelin.mobile.thirdpartyintegration.walgreens.ui.WalgreensOnboardingActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A shopper who is not signed in follows the Walgreens link: the welcome screen asks them to sign
 * in, hides the store, and its main button opens sign-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class WalgreensOnboardingTest {

    @Test
    fun aSignedOutShopperIsSentToSignIn() {
        val app = RuntimeEnvironment.getApplication()
        val intent = WalgreensOnboardingActivity.newInstance(
            app, "walgreens", mapOf("storeId" to "352", "cid" to "spring", "customerId" to null), Intent()
        )
        val controller = Robolectric.buildActivity(WalgreensOnboardingActivity::class.java, intent)
        controller.get().setTheme(R.style.AppTheme_NoActionBar)
        val welcome = controller.setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val action = welcome.findViewById<Button>(R.id.action_button)
        assertEquals(app.getString(R.string.unauthenticated_button), action.text.toString())
        assertEquals(View.GONE, welcome.findViewById<View>(R.id.store_container).visibility)

        action.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val started = shadowOf(welcome).nextStartedActivity
        assertEquals(AuthenticationActivity::class.java.name, started.component!!.className)
    }
}
