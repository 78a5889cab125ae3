// Plain stand-in for com.taltelin.barcade.scannable.Scannable (the maker's camera barcode scanner library, a device that is not rebuilt), written from this app's calls.
package com.taltelin.barcade.scannable

/** Something a scanner reads. */
interface Scannable
