package com.taltelin.mobile.newcart.ui.listonboarding

import android.os.Bundle
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import com.taltelin.mobile.R
import com.taltelin.mobile.context.TaltelinContextProvider
import com.taltelin.mobile.newcart.ui.CartActivity

/**
 * Shown over the cart the first time it opens in store: in store, items go on the shopping list.
 * Either choice (go to the list, or stay on the cart) marks the onboarding done so it is not shown
 * again; going back dismisses it and it shows the next time.
 */
class ListOnboardingActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_list_onboarding)
        setResult(CartActivity.RESULT_CODE_DISMISS)
        findViewById<Button>(R.id.list_onboarding_go_to_list).setOnClickListener {
            finishWith(CartActivity.RESULT_CODE_GO_TO_LIST)
        }
        findViewById<Button>(R.id.list_onboarding_continue_to_cart).setOnClickListener {
            finishWith(CartActivity.RESULT_CODE_CONTINUE_TO_CART)
        }
    }

    private fun finishWith(resultCode: Int) {
        (applicationContext as? TaltelinContextProvider)?.taltelinContext?.preferencesManager
            ?.setBoolean(CartActivity.LIST_ONBOARDING_PREF, true)
        setResult(resultCode)
        finish()
    }
}
