/*
 * Four check-in states, declared in the order Unavailable, Available, OnMyWay, Here.
 */
package com.taltelin.mobile.purchasehistory.model

enum class CheckInState {
    Unavailable,
    Available,
    OnMyWay,
    Here
}
