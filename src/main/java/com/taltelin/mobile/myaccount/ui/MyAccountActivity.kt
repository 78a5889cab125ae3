package com.taltelin.mobile.myaccount.ui

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.taltelin.mobile.R
import com.taltelin.mobile.context.TaltelinContextProvider
import com.taltelin.mobile.user.TaltelinUserManagerComponent

/**
 * The shopper's account screen; here it tells whether the shopper is signed in.
 */
class MyAccountActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.side_menu_my_account)
        val users = (application as TaltelinContextProvider).taltelinContext
            .getComponent(TaltelinUserManagerComponent::class.java)
        setContentView(TextView(this).apply {
            id = R.id.my_account_status
            setText(if (users.isAuthenticated) R.string.my_account_signed_in else R.string.my_account_signed_out)
        })
    }
}
