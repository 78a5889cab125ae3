package com.taltelin.mobile.orderAhead.model

/**
 * Model object for outage
 *
 * @property id outage id
 * @property message outage message
 * @property type outage type
 * @property isForceUpdate flag to indicate force update
 */
data class Outage(
    var id: String,
    var message: String,
    var type: Type = Type.ERROR,
    var isForceUpdate: Boolean = false) {
    /**
     * Enum for the outage type
     */
    enum class Type {
        /**
         * Defaults to ERROR when no type is given.
         */
        ERROR,
        APP_UPDATE,
        WARNING,
        WARNING_UPGRADE
    }

}
