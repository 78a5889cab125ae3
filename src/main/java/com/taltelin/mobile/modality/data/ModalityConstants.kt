/*
 * Four distinct integer positions, zero through three, each tied to one modality name.
 */
package com.taltelin.mobile.modality.data

const val IN_STORE_POSITION = 3
const val SHIP_POSITION = 2
const val DELIVERY_POSITION = 1
const val PICKUP_POSITION = 0
