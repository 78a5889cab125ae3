package com.taltelin.mobile.ui

import com.taltelin.mobile.components.recyclerview.PaddedDividerItemDecoration

/**
 * A list adapter whose rows may be led by header rows: it maps an adapter position to the position
 * in its items, and says which rows get a divider.
 */
interface TaltelinAdapter : PaddedDividerItemDecoration.DecorationAdapter {
    /** The position in the adapter's items of the row at [adapterPosition], headers not counted. */
    fun getItemPositionExcludingHeaders(adapterPosition: Int): Int
}
