package com.taltelin.mobile.storeindicator

import android.content.Context
import com.taltelin.mobile.modality.ModalityType

/**
 * What a tap on the [StoreIndicatorView] does, told the modality it shows.
 */
fun interface StoreIndicatorAction {
    fun onClick(modalityType: ModalityType, context: Context)
}
