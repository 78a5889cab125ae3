/*
 * Exposes the optional scrim views that a product bottom sheet dims.
 */
package com.taltelin.mobile.esbg.ui.presenter

import android.view.View

interface SbgProductBottomSheetListener {
    fun getScrim(): View?
    fun getBagScrim(): View?
}
