/*
 * Declares four location states, whose declaration order fixes each ordinal value.
 */
package com.taltelin.mobile.modality.data

enum class ModalityLocationState {
    EDIT_ADDRESS,
    FIND_PICKUP,
    FIND_STORE,
    DECIDE_LATER
}
