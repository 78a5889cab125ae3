package com.taltelin.mobile.addressbook.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.taltelin.mobile.R
import com.taltelin.mobile.modality.ModalityType

/**
 * The shopper's address book, opened to pick the address of a delivery or shipment. The shopper
 * has no saved addresses here, so the screen names the modality it picks for, and going back
 * answers RESULT_CANCELED.
 */
class AddressBookActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setResult(RESULT_CANCELED)
        val modalityType = intent.getSerializableExtra(EXTRA_MODALITY_TYPE) as? ModalityType
        setContentView(TextView(this).apply {
            id = R.id.address_book_message
            text = getString(R.string.address_book_no_addresses, modalityType?.name.orEmpty())
        })
    }

    companion object {
        const val EXTRA_MODALITY_TYPE = "MODALITY_TYPE"
        const val EXTRA_FROM_CART = "FROM_CART"
        const val EXTRA_MODALITY_FLOW = "MODALITY_FLOW"

        /** Opens the address book to pick an address for [modalityType]; [fromCart] when the cart asks. */
        fun buildSelectAddressIntent(context: Context, modalityType: ModalityType, fromCart: Boolean = false): Intent =
            Intent(context, AddressBookActivity::class.java)
                .putExtra(EXTRA_MODALITY_TYPE, modalityType)
                .putExtra(EXTRA_FROM_CART, fromCart)

        /** Opened from the modality picker, which may not have a modality type yet. */
        @JvmName("buildModalitySelectAddressIntent")
        fun buildSelectAddressIntent(context: Context, modalityType: ModalityType?, isModalityFlow: Boolean): Intent =
            Intent(context, AddressBookActivity::class.java)
                .putExtra(EXTRA_MODALITY_TYPE, modalityType)
                .putExtra(EXTRA_MODALITY_FLOW, isModalityFlow)
    }
}
