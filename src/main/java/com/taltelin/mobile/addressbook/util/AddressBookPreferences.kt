package com.taltelin.mobile.addressbook.util

import com.google.gson.Gson
import com.taltelin.mobile.context.TaltelinPreferencesManager
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.UserModalityManager
import com.taltelin.mobile.modality.domain.Modality
import com.taltelin.mobile.store.model.Address
import javax.inject.Inject

/**
 * The shopper's address book choices kept on the device.
 */
class AddressBookPreferences @Inject constructor(
    private val preferencesManager: TaltelinPreferencesManager,
    private val userModalityManager: UserModalityManager
) {

    /**
     * @return the address the shopper last chose from the address book, or null when none was
     * chosen on this device
     */
    fun lastUsedAddress(): Address? =
        preferencesManager.getString(LAST_USED_ADDRESS, null)?.let {
            Gson().fromJson(it, Address::class.java)
        }

    /** Keeps [address] as the one the shopper last chose from the address book. */
    fun keepLastUsedAddress(address: Address) {
        preferencesManager.setString(LAST_USED_ADDRESS, Gson().toJson(address))
    }

    /**
     * @return the address of the shopper's [modalityType] modality with that modality; without such
     * a modality, the address last chosen from the address book with no modality; null when there is
     * neither
     */
    suspend fun lastAddressWithModalityOptions(modalityType: ModalityType): Pair<Address?, Modality?>? {
        val modality = userModalityManager.getModalityByType(modalityType)
        val address = modality?.destination?.address ?: return lastUsedAddress()?.let { Pair(it, null) }
        val lines = address.addressLines.orEmpty()
        return Pair(
            Address(
                lines.firstOrNull(), lines.getOrNull(1), address.county, address.cityTown, address.stateProvince,
                address.postalCode, address.countryCode, null, null, null, null, null, null, null, null
            ),
            modality
        )
    }

    private companion object {
        const val LAST_USED_ADDRESS = "ADDRESS_BOOK_LAST_USED_ADDRESS"
    }
}
