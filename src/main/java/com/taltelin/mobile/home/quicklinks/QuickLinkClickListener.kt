package com.taltelin.mobile.home.quicklinks

/**
 * Clicks report only an adapter position, so the listener must look the item up in the adapter's
 * current list.
 */
interface QuickLinkClickListener {
    /***
     * Callback interface for clicking a quick link
     * @param position index of item clicked in the adapter
     */
    fun onQuickLinkClicked(position: Int)
}
