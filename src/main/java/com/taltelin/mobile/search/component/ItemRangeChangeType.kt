/*
 * Tells the merged adapter which notify call should receive a section's range change.
 */
package com.taltelin.mobile.search.component

enum class ItemRangeChangeType {
    MODIFIED,
    INSERTED,
    REMOVED
}
