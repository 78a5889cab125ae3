package com.taltelin.mobile.checkout.controller

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.taltelin.mobile.R

/**
 * Checkout. Placing an order cannot be had here, so the screen names the page it was opened from.
 */
class NewCheckoutActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val fromPage = intent.getSerializableExtra(EXTRA_FROM_PAGE) as? FromPage
        setContentView(TextView(this).apply {
            id = R.id.checkout_message
            text = getString(R.string.checkout_unavailable, fromPage?.name.orEmpty())
        })
    }

    companion object {
        const val EXTRA_FROM_PAGE = "FROM_PAGE"

        /** Opens checkout from [page]. */
        fun buildCheckoutActivity(context: Context, page: FromPage): Intent =
            Intent(context, NewCheckoutActivity::class.java).putExtra(EXTRA_FROM_PAGE, page)
    }
}
