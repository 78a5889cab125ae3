package com.taltelin.mobile.addressbook.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import com.taltelin.mobile.R
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.domain.Modality
import com.taltelin.mobile.store.model.Address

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
        const val EXTRA_ADDRESS = "ADDRESS"
        const val EXTRA_MODALITY = "MODALITY"

        /** Opens the address book to pick an address for [modalityType]; [fromCart] when the cart asks. */
        fun buildSelectAddressIntent(context: Context, modalityType: ModalityType, fromCart: Boolean = false): Intent =
            Intent(context, AddressBookActivity::class.java)
                .putExtra(EXTRA_MODALITY_TYPE, modalityType)
                .putExtra(EXTRA_FROM_CART, fromCart)

        /** Opened from checkout, which may not have a modality type yet. */
        @JvmName("buildCheckoutSelectAddressIntent")
        fun buildSelectAddressIntent(context: Context, modalityType: ModalityType?): Intent =
            Intent(context, AddressBookActivity::class.java).putExtra(EXTRA_MODALITY_TYPE, modalityType)

        /** The address picked and the modality that serves it (as JSON), each null when the result has none. */
        fun unpackAddressAndModality(data: Intent): Pair<Address?, Modality?> =
            Pair(
                data.getParcelableExtra(EXTRA_ADDRESS),
                data.getStringExtra(EXTRA_MODALITY)?.let { Gson().fromJson(it, Modality::class.java) }
            )

        /** Opened from the modality picker, which may not have a modality type yet. */
        @JvmName("buildModalitySelectAddressIntent")
        fun buildSelectAddressIntent(context: Context, modalityType: ModalityType?, isModalityFlow: Boolean): Intent =
            Intent(context, AddressBookActivity::class.java)
                .putExtra(EXTRA_MODALITY_TYPE, modalityType)
                .putExtra(EXTRA_MODALITY_FLOW, isModalityFlow)
    }
}
