// Plain stand-in for com.taltelin.barcade.Barcade (the maker's camera barcode scanner library, a device that is not rebuilt), written from this app's calls.
package com.taltelin.barcade

import androidx.fragment.app.FragmentActivity
import com.taltelin.barcade.scannable.Scannable

/** Makes scanners. There is no camera here: a scan reaches a scanner through [Scanner.capture]. */
object Barcade {
    fun <T : Scannable> createScanner(activity: FragmentActivity, config: Scanner.CaptureConfig): Scanner<T> =
        Scanner(config)
}
