package com.taltelin.mobile.registration.util

import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.store.model.TaltelinStore
import javax.inject.Inject

/**
 * Validate the currently selected [TaltelinStore] against the
 * active [TaltelinBanner]
 */
interface SelectedStoreValidator {
    /**
     * Checks the provided [TaltelinStore] against the active [TaltelinBanner]
     * @return True if the current banner matches the banner
     * of the provided [TaltelinStore], false otherwise
     */
    fun validateStore(taltelinStore: TaltelinStore): Boolean

    /**
     * Compares only the banner key; a store from another banner fails even if it is otherwise
     * valid.
     */
    class Impl @Inject constructor(
        private val banner: TaltelinBanner
    ) : SelectedStoreValidator {
        override fun validateStore(taltelinStore: TaltelinStore): Boolean {
            // Keys that differ only in letter case count as a match, e.g. "abc" and "ABC" validate
            // as true.
            return banner.bannerKey.equals(taltelinStore.bannerKey, ignoreCase = true)
        }
    }
}
