package com.taltelin.mobile.mypurchases.receiptimage.utility

import android.graphics.Color
import android.widget.TextView

/**
 * Allows the extraction and iteration of printable [TextView]s to be converted in bulk to a print-ready color like
 * BLACK.
 */
interface PrintableViewCollection {

    /**
     * Every view listed here is recolored before printing, so a view left out keeps its on-screen
     * color in the output.
     */
    fun getTextViews(): List<TextView>

    /**
     * Valuable for targeting any [TextView]s whose text color may need to be changed before bitmap conversion and
     * printing.
     */
    fun convertTextToPrintReadyColor() {
        // Black is forced so light or themed text colors stay readable on the white printed page.
        getTextViews().forEach { textView -> textView.setTextColor(Color.BLACK) }
    }
}
