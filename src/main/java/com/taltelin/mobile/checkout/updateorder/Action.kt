/*
 * Promo code actions, each paired with the wire name it carries.
 */
package com.taltelin.mobile.checkout.updateorder

enum class Action(val externalName: String) {
    ADD("ADD"),
    REMOVE("REMOVE")
}
