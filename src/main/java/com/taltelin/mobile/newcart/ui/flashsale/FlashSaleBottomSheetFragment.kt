/*
 * Shows a flash sale bottom sheet whose only behaviour is a close button that dismisses it.
 * onCreateView inflates the layout with a themed inflater and stores the button reference.
 * onViewCreated then wires the click listener, which depends on that reference already being set.
 */
package com.taltelin.mobile.newcart.ui.flashsale

import android.content.Context
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import com.taltelin.mobile.R
import com.taltelin.mobile.fragments.common.AbstractBottomSheetDialogFragment

/**
 * Bottom sheet dialog shown for a flash sale.
 */
class FlashSaleBottomSheetFragment : AbstractBottomSheetDialogFragment() {
    /**
     * This is lateinit, so reading it before onCreateView has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var closeButton: Button

    companion object {
        const val FRAGMENT_TAG = "FLASH_SALE_FRAGMENT_TAG"
        fun newInstance():
            FlashSaleBottomSheetFragment = FlashSaleBottomSheetFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Wrapping the activity in the bottom dialog theme and cloning the inflater with it makes
        // the layout's theme attributes resolve against that theme instead of the host's.
        val contextThemeWrapper: Context = ContextThemeWrapper(
            activity,
            R.style.Theme_Buckyball_BottomDialogTheme
        )
        val localInflater = inflater.cloneInContext(contextThemeWrapper)
        val view = localInflater.inflate(R.layout.bottomsheet_flash_sale, container, false)

        closeButton = view.findViewById(com.frysfood.mobile.R.id.close_button)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        setupActions()
    }

    private fun setupActions() {
        closeButton.setOnClickListener { dismiss() }
    }

    private fun setupRecyclerView() {

    }
}
