package com.taltelin.mobile.addressbook.util

import com.google.gson.Gson
import com.taltelin.mobile.context.TaltelinPreferencesManager
import com.taltelin.mobile.store.model.Address
import javax.inject.Inject

/**
 * The shopper's address book choices kept on the device.
 */
class AddressBookPreferences @Inject constructor(
    private val preferencesManager: TaltelinPreferencesManager
) {

    /**
     * @return the address the shopper last chose from the address book, or null when none was
     * chosen on this device
     */
    fun lastUsedAddress(): Address? =
        preferencesManager.getString(LAST_USED_ADDRESS, null)?.let {
            Gson().fromJson(it, Address::class.java)
        }

    private companion object {
        const val LAST_USED_ADDRESS = "ADDRESS_BOOK_LAST_USED_ADDRESS"
    }
}
