package com.taltelin.mobile.krogerpay

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.taltelin.mobile.R

/**
 * Taltelin Pay, the in-store payment wallet. Its payment service cannot be had here, so the
 * screen names it and says it is not available.
 */
class TaltelinPayActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = getString(R.string.quick_links_taltelin_pay_title)
        setContentView(TextView(this).apply {
            id = R.id.taltelin_pay_message
            setText(R.string.taltelin_pay_unavailable)
        })
    }
}
