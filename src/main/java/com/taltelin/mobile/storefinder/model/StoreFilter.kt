package com.taltelin.mobile.storefinder.model

data class StoreFilter(val name: String, val code: String, var isEnabled: Boolean) {
    // Filters compare by name and enabled state only; the code is ignored.
    override fun equals(other: Any?): Boolean {
        val filter = other as? StoreFilter

        return filter != null &&
            this.name == filter.name &&
            this.isEnabled == filter.isEnabled
    }

    override fun hashCode(): Int {
        return 31 * name.hashCode() + isEnabled.hashCode()
    }
}
