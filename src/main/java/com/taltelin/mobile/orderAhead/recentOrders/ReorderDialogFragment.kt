package com.taltelin.mobile.orderAhead.recentOrders

import androidx.fragment.app.DialogFragment

/**
 * The reorder confirmation of the recent orders screen.
 */
class ReorderDialogFragment : DialogFragment()
