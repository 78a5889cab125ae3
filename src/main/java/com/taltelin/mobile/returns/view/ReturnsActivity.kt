package com.taltelin.mobile.returns.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.taltelin.mobile.returns.view.databinding.ReturnsActivityBinding

/** The returns of one order: its number and the items that can be returned. */
class ReturnsActivity : AppCompatActivity() {

    companion object {
        private const val EXTRA_ORDER_NO = "RETURNS_ORDER_NO"
        private const val EXTRA_ITEMS = "RETURNS_ITEMS"

        /** Opens the returns of order [orderNo], whose items are [itemTitles]. */
        fun buildIntent(context: Context, orderNo: String, itemTitles: List<String>): Intent =
            Intent(context, ReturnsActivity::class.java)
                .putExtra(EXTRA_ORDER_NO, orderNo)
                .putStringArrayListExtra(EXTRA_ITEMS, ArrayList(itemTitles))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ReturnsActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        title = intent.getStringExtra(EXTRA_ORDER_NO)
        binding.returnsFragmentContainer.addView(
            TextView(this).apply {
                text = intent.getStringArrayListExtra(EXTRA_ITEMS).orEmpty().joinToString("\n")
            }
        )
    }
}
