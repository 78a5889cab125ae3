/*
 * Holds a mocking switch, a code string and a shared force flag.
 */
package com.taltelin.cuckoo

interface CuckooConfig {
    var isMockingEnabled: Boolean
    var conditionalMockCodes: String

    companion object {
        var forceMocks = false
    }
}
