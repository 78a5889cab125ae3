package com.taltelin.mobile.loyalty.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.taltelin.mobile.R

/**
 * The shopper's banner loyalty card, by the card number it was started with.
 */
class BannerLoyaltyCardActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.banner_loyalty_card_activity)
        findViewById<TextView>(R.id.banner_loyalty_card_title).setText(R.string.side_menu_banner_card)
        val number = intent.getStringExtra(EXTRA_CARD_NUMBER)
        findViewById<TextView>(R.id.banner_loyalty_card_body).text =
            if (number.isNullOrBlank()) getString(R.string.loyalty_card_no_number)
            else getString(R.string.loyalty_card_number_template, number)
    }

    companion object {
        private const val EXTRA_CARD_NUMBER = "extra loyalty card number"

        /** Builds an intent showing the card [number], or that no card is known when it is null. */
        @JvmStatic
        @JvmOverloads
        fun buildIntent(context: Context, number: String? = null): Intent =
            Intent(context, BannerLoyaltyCardActivity::class.java).putExtra(EXTRA_CARD_NUMBER, number)
    }
}
