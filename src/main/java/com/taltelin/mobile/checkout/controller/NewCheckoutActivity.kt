package com.taltelin.mobile.checkout.controller

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.taltelin.mobile.R
import com.taltelin.mobile.checkout.domain.ClickListCheckout
import com.taltelin.mobile.checkout.ui.schedule.feesandlocation.FeesAndLocationFragment
import com.taltelin.mobile.checkout.ui.schedule.timeslots.TimeSlotsFragment
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.LAFSelectors
import dagger.android.AndroidInjection
import javax.inject.Inject

/**
 * Checkout, opened from the cart. It starts the checkout of the shopper's active modality and
 * store and shows its scheduling step: for delivery, the address and its fee above the windows
 * delivered to the modality's address. The other modalities' steps are not in the app, so for them the screen names the page
 * it was opened from.
 */
class NewCheckoutActivity : AppCompatActivity() {

    /** A step that handles the back button itself; true when it did. */
    interface OnBackPressListener {
        fun onBackPressed(): Boolean
    }

    @Inject
    internal lateinit var clickListCheckout: ClickListCheckout

    @Inject
    internal lateinit var lafSelectors: LAFSelectors

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        val fromPage = intent.getSerializableExtra(EXTRA_FROM_PAGE) as? FromPage
        val modalityType = lafSelectors.activeModalityType
        val storeId = lafSelectors.storeId(modalityType)
        if (modalityType != ModalityType.DELIVERY || storeId == null) {
            setContentView(TextView(this).apply {
                id = R.id.checkout_message
                text = getString(R.string.checkout_unavailable, fromPage?.name.orEmpty())
            })
            return
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(FrameLayout(context).apply { id = R.id.checkout_fees_and_location_container })
            addView(FrameLayout(context).apply { id = R.id.checkout_step_container })
        })
        if (savedInstanceState == null) {
            clickListCheckout.startCheckout(modalityType, storeId)
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.checkout_fees_and_location_container,
                    FeesAndLocationFragment.buildFragment(),
                    FeesAndLocationFragment.TAG
                )
                .replace(R.id.checkout_step_container, TimeSlotsFragment.build(), TimeSlotsFragment.TAG)
                .commit()
        }
    }

    override fun onBackPressed() {
        val step = supportFragmentManager.findFragmentById(R.id.checkout_step_container)
        if ((step as? OnBackPressListener)?.onBackPressed() != true) {
            super.onBackPressed()
        }
    }

    companion object {
        const val EXTRA_FROM_PAGE = "FROM_PAGE"

        /** Opens checkout from [page]. */
        fun buildCheckoutActivity(context: Context, page: FromPage): Intent =
            Intent(context, NewCheckoutActivity::class.java).putExtra(EXTRA_FROM_PAGE, page)
    }
}
