package com.taltelin.mobile.cuckoo.flagship

import com.taltelin.cuckoo.CuckooConfig
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Cuckoo config that is forcing mocking to be enabled. This config is NOT persisted.
 */
@Singleton
class ForceEnabledCuckooConfig @Inject constructor() : CuckooConfig {

    /**
     * Starts enabled and is never read from or written to storage.
     */
    override var isMockingEnabled: Boolean = true

    override var conditionalMockCodes: String
        get() {
            // Backed by the companion, so the codes are shared by every instance and survive a new
            // instance being created, but are lost when the process ends.
            return Companion.conditionalMockCodes
        }
        set(value) {
            Companion.conditionalMockCodes = value
        }

    companion object {
        var conditionalMockCodes: String = ""
    }
}
