// Plain stand-in for com.taltelin.barcade.Scanner (the maker's camera barcode scanner library, a device that is not rebuilt), written from this app's calls.
package com.taltelin.barcade

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.taltelin.barcade.scannable.Barcode
import com.taltelin.barcade.scannable.Scannable

/**
 * A scanner of the codes its [CaptureConfig] names. Its capture view shows the view finder; the
 * codes read reach the observers as [Event]s while the scanner is started and they are at least
 * started.
 */
class Scanner<T : Scannable> internal constructor(private val config: CaptureConfig) {

    private val observers = mutableListOf<Pair<LifecycleOwner, (Event<T>) -> Unit>>()

    /** Whether codes read now are reported. */
    var isScanning = false
        private set

    /** Shows the capture view, with its view finder, in the container [containerId]. */
    fun attachCaptureView(fragmentManager: FragmentManager, containerId: Int): Scanner<T> {
        fragmentManager.beginTransaction().replace(containerId, CaptureFragment(this, config.viewFinderView))
            .commitAllowingStateLoss()
        return this
    }

    /** Reports the scanner's events to [observer] while [owner] is at least started. */
    fun observeEvents(owner: LifecycleOwner, observer: (Event<T>) -> Unit): Scanner<T> {
        observers += owner to observer
        return this
    }

    fun start() {
        isScanning = true
    }

    fun stop() {
        isScanning = false
    }

    /**
     * A code read by the camera. A code of a kind the configuration leaves out is not reported; in
     * [ScanMode.PauseOnScan] the scanner stops after each code until started again.
     */
    fun capture(code: T) {
        if (!isScanning || (code is Barcode && code.symbology !in config.symbologies)) return
        if (config.scanMode == ScanMode.PauseOnScan) isScanning = false
        report(Event.Captured(code))
    }

    /** The camera failed. */
    fun fail(cause: Throwable) = report(Event.Error(cause))

    private fun report(event: Event<T>) {
        observers.filter { it.first.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) }
            .forEach { it.second(event) }
    }

    /** What a scanner reads and how. */
    class CaptureConfig(
        val symbologies: List<Barcode.Symbology>,
        val scanMode: ScanMode,
        val scanFeedback: ScanFeedback,
        val viewFinderView: View
    )

    /** Whether scanning goes on after a code is read. */
    sealed class ScanMode {
        object PauseOnScan : ScanMode()
        object Continuous : ScanMode()
    }

    /** What the device does when a code is read. */
    sealed class ScanFeedback {
        object BeepAndVibrate : ScanFeedback()
        object None : ScanFeedback()
    }

    /** What a scanner reports. */
    sealed class Event<T> {
        class Captured<T>(val data: T) : Event<T>()
        class Error<T>(val cause: Throwable) : Event<T>()
    }

    /**
     * The camera's picture (not rebuilt) under the view finder. The camera is not there: a code
     * held up to it reaches the scanner through [read]. One that comes back with its recreated host
     * has no scanner and shows nothing until the host attaches a new capture view in its place.
     */
    class CaptureFragment<T : Scannable>(private val scanner: Scanner<T>?, private val viewFinderView: View?) : Fragment() {
        constructor() : this(null, null)

        fun read(code: T) = scanner?.capture(code)

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            (viewFinderView?.parent as? ViewGroup)?.removeView(viewFinderView)
            return viewFinderView ?: View(inflater.context)
        }
    }
}
