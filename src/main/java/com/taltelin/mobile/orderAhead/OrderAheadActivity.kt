package com.taltelin.mobile.orderAhead

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.taltelin.mobile.R

/**
 * The Order Ahead screen the drawer's Order Ahead entry starts: the toolbar, the search bar and the
 * container its pages are shown in, with a progress overlay while a page loads.
 */
class OrderAheadActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_order_ahead)
        setTitle(R.string.side_menu_order_ahead)
        showHideLoader(false)
    }

    /** Shows the progress overlay while [show], hides it otherwise. */
    fun showHideLoader(show: Boolean) {
        findViewById<View>(R.id.fl_progress).visibility = if (show) View.VISIBLE else View.GONE
    }
}
