package com.taltelin.mobile.addressbook.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.taltelin.mobile.R
import com.taltelin.mobile.addressbook.util.AddressBookPreferences
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.UserModalityManager
import com.taltelin.mobile.modality.domain.Modality
import com.taltelin.mobile.modality.domain.contract.ModalityResult
import com.taltelin.mobile.store.model.Address
import com.taltelin.mobile.ui.BaseActivity
import com.taltelin.mobile.validation.ZipCodeString
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The shopper's address book, opened to pick the address of a delivery or shipment: the shopper
 * taps a saved address (those of the shopper's delivery and ship modalities, and the one last
 * chosen here) or enters one. The screen asks the modality service which modality of the asked
 * type serves the address, keeps the address as the last one chosen and answers RESULT_OK with
 * both ([unpackAddressAndModality]); opened from the cart or the modality sheet, it also makes that
 * modality the active one. An address that no modality serves is refused with a message.
 */
class AddressBookActivity : BaseActivity(R.layout.activity_address_book) {

    @Inject
    internal lateinit var userModalityManager: UserModalityManager

    @Inject
    internal lateinit var addressBookPreferences: AddressBookPreferences

    private val modalityType: ModalityType
        get() = intent.getSerializableExtra(EXTRA_MODALITY_TYPE) as? ModalityType ?: ModalityType.DELIVERY

    private val savedAddresses = mutableListOf<Address>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setResult(RESULT_CANCELED)
        title = getString(R.string.address_book_title, modalityType.displayName)
        findViewById<RecyclerView>(R.id.address_book_list).apply {
            layoutManager = LinearLayoutManager(this@AddressBookActivity)
            adapter = SavedAddressAdapter()
        }
        findViewById<Button>(R.id.address_book_use_address).setOnClickListener { useEnteredAddress() }
        loadSavedAddresses()
    }

    private fun loadSavedAddresses() {
        lifecycleScope.launch {
            val fromModalities = userModalityManager
                .getModalitiesByTypes(listOf(ModalityType.DELIVERY, ModalityType.SHIP))
                .mapNotNull { it.destination?.address }
                .map { address ->
                    val lines = address.addressLines.orEmpty()
                    Address(
                        lines.firstOrNull(), lines.getOrNull(1), address.county, address.cityTown,
                        address.stateProvince, address.postalCode, address.countryCode,
                        null, null, null, null, null, null, null, null
                    )
                }
            savedAddresses.clear()
            (listOfNotNull(addressBookPreferences.lastUsedAddress()) + fromModalities)
                .distinctBy { format(it) }
                .let { savedAddresses.addAll(it) }
            findViewById<RecyclerView>(R.id.address_book_list).adapter?.notifyDataSetChanged()
            findViewById<TextView>(R.id.address_book_empty).visibility =
                if (savedAddresses.isEmpty()) View.VISIBLE else View.GONE
        }
    }

    private fun text(id: Int): String = findViewById<EditText>(id).text.toString().trim()

    private fun useEnteredAddress() {
        val street = text(R.id.address_book_street)
        val postalCode = text(R.id.address_book_postal_code)
        when {
            street.isEmpty() -> showError(getString(R.string.address_book_street_required))
            !ZipCodeString(postalCode).isValidUSZip() -> showError(getString(R.string.address_book_invalid_postal_code))
            else -> choose(
                Address(
                    street, text(R.id.address_book_line_2).ifEmpty { null }, null, text(R.id.address_book_city),
                    text(R.id.address_book_state), postalCode, COUNTRY_US,
                    null, null, null, null, null, null, null, null
                )
            )
        }
    }

    /** Finds the modality serving [address]; with one, keeps the address and answers both. */
    private fun choose(address: Address) {
        showError(null)
        findViewById<Button>(R.id.address_book_use_address).isEnabled = false
        lifecycleScope.launch {
            val result = userModalityManager.getModalityOptionsByStoreAddress(address, modalityType)
            val modality = (result as? ModalityResult.Modalities)?.modalities
                ?.firstOrNull { it.modalityType == modalityType }
            findViewById<Button>(R.id.address_book_use_address).isEnabled = true
            when {
                result is ModalityResult.Failure -> showError(getString(R.string.address_book_service_error))
                modality == null -> showError(
                    getString(R.string.address_book_not_served, modalityType.displayName, address.postalCode)
                )
                else -> {
                    addressBookPreferences.keepLastUsedAddress(address)
                    if (intent.getBooleanExtra(EXTRA_FROM_CART, false) || intent.getBooleanExtra(EXTRA_MODALITY_FLOW, false)) {
                        userModalityManager.setActiveModality(modality)
                    }
                    setResult(RESULT_OK, packAddressAndModality(address, modality))
                    finish()
                }
            }
        }
    }

    private fun showError(message: String?) {
        findViewById<TextView>(R.id.address_book_error).apply {
            text = message
            visibility = if (message == null) View.GONE else View.VISIBLE
        }
    }

    /** The saved addresses, one row each; a tap chooses the address. */
    private inner class SavedAddressAdapter : RecyclerView.Adapter<SavedAddressAdapter.Row>() {

        inner class Row(view: View) : RecyclerView.ViewHolder(view)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Row =
            Row(LayoutInflater.from(parent.context).inflate(R.layout.address_book_row, parent, false))

        override fun onBindViewHolder(holder: Row, position: Int) {
            val address = savedAddresses[position]
            holder.itemView.findViewById<TextView>(R.id.address_book_row_text).text = format(address)
            holder.itemView.setOnClickListener { choose(address) }
        }

        override fun getItemCount(): Int = savedAddresses.size
    }

    companion object {
        const val EXTRA_MODALITY_TYPE = "MODALITY_TYPE"
        const val EXTRA_FROM_CART = "FROM_CART"
        const val EXTRA_MODALITY_FLOW = "MODALITY_FLOW"
        const val EXTRA_ADDRESS = "ADDRESS"
        const val EXTRA_MODALITY = "MODALITY"
        private const val COUNTRY_US = "US"

        /** One line, e.g. "1 Central Ave, Apt 4, Phoenix, AZ 85016". */
        internal fun format(address: Address): String =
            listOf(address.streetAddress, address.addressLine2, address.city)
                .filterNot { it.isNullOrBlank() }
                .plus(listOf(address.state, address.postalCode).filterNot { it.isNullOrBlank() }.joinToString(" "))
                .joinToString(", ")

        /** Opens the address book to pick an address for [modalityType]; [fromCart] when the cart asks. */
        fun buildSelectAddressIntent(context: Context, modalityType: ModalityType, fromCart: Boolean = false): Intent =
            Intent(context, AddressBookActivity::class.java)
                .putExtra(EXTRA_MODALITY_TYPE, modalityType)
                .putExtra(EXTRA_FROM_CART, fromCart)

        /** Opened from checkout, which may not have a modality type yet. */
        @JvmName("buildCheckoutSelectAddressIntent")
        fun buildSelectAddressIntent(context: Context, modalityType: ModalityType?): Intent =
            Intent(context, AddressBookActivity::class.java).putExtra(EXTRA_MODALITY_TYPE, modalityType)

        /** The result answering [address] and the [modality] serving it; read by [unpackAddressAndModality]. */
        internal fun packAddressAndModality(address: Address, modality: Modality): Intent =
            Intent().putExtra(EXTRA_ADDRESS, address).putExtra(EXTRA_MODALITY, Gson().toJson(modality))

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
