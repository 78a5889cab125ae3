/*
 * Shows cart items in a bottom sheet, lets the user tick the ones to move, and hands them to
 * another fulfillment type. newInstance fills plain fields. onCreateView then inflates a themed
 * layout, or dismisses the sheet if the system recreated it. onViewCreated sets up the toolbar,
 * the list and the move buttons, then shows a count of zero. The adapter gets this fragment as its
 * host, and the host callback onItemsToMoveUpdated enables the buttons and updates the count text.
 * A button click passes the adapter's chosen items to the listener and then dismisses;
 * onCreateDialog opens the sheet expanded and swaps the close icon as its state changes.
 */
package com.taltelin.mobile.newcart.ui.switchfulfillment

import android.app.Dialog
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.taltelin.design.extensions.disable
import com.taltelin.design.extensions.getColorCompat
import com.taltelin.design.extensions.resolveColorAttribute
import com.taltelin.design.extensions.setEnabledState
import com.taltelin.design.util.isNightMode
import com.taltelin.mobile.cart.domain.CartItem
import com.taltelin.mobile.fragments.common.AbstractBottomSheetDialogFragment
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.R

import javax.inject.Inject

class SwitchFulfillmentBottomSheetFragment :
    AbstractBottomSheetDialogFragment(),
    SwitchFulfillmentItemsAdapter.SwitchFulfillmentItemsAdapterHost {

    companion object {
        const val FRAGMENT_TAG = "ITEM_WARNING_AND_REVIEW_FRAGMENT_TAG"

        /**
         * Arguments are kept in plain fields, not a Bundle, so they are lost if the system
         * recreates the fragment; a recreated sheet therefore closes itself in onCreateView.
         */
        fun newInstance(
            currentModalityType: ModalityType,
            cartItems: List<CartItem>,
            shouldShowPickup: Boolean,
            shouldShowDelivery: Boolean,
            listener: SwitchFulfillmentListener
        ): SwitchFulfillmentBottomSheetFragment = SwitchFulfillmentBottomSheetFragment().apply {
            this.cartItems = cartItems
            this.listener = listener
            this.currentModalityType = currentModalityType
            this.shouldShowPickup = shouldShowPickup
            this.shouldShowDelivery = shouldShowDelivery
        }
    }

    /**
     * Must be injected before the adapter is first read, because the lazy adapter reads
     * hideStoreBasedFeatures when it is built.
     */
    @Inject
    internal lateinit var lafSelectors: LAFSelectors

    /**
     * The adapter is built once, on first access in setupRecyclerView. That single instance holds
     * the selection state that getItemsToMove reads when a button is clicked.
     */
    private val adapter: SwitchFulfillmentItemsAdapter by lazy {
        SwitchFulfillmentItemsAdapter(
            taltelinContext,
            this,
            lafSelectors.hideStoreBasedFeatures()
        )
    }

    /**
     * These lateinit fields are set only by newInstance. Reading them in a recreated fragment
     * would throw, which is why onCreateView returns early in that case.
     */
    private lateinit var listener: SwitchFulfillmentListener
    private lateinit var cartItems: List<CartItem>
    private lateinit var currentModalityType: ModalityType
    /**
     * With the default true, a button is hidden only by the current modality check in
     * setupActions.
     */
    private var shouldShowPickup: Boolean = true
    private var shouldShowDelivery: Boolean = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Rebuilt by the system, the sheet has lost the items and listener newInstance gave it,
        // so it closes and makes no view that would read them.
        if (savedInstanceState != null) {
            dismiss()
            return null
        }
        // The inflater is cloned with this wrapper so that the layout's theme attributes resolve
        // against the bottom dialog theme, not the host activity's theme.
        val contextThemeWrapper =
            ContextThemeWrapper(activity, R.style.Theme_Buckyball_BottomDialogTheme)
        val localInflater = inflater.cloneInContext(contextThemeWrapper)
        return localInflater.inflate(
            R.layout.bottomsheet_switch_fulfillment,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The navigation icon appears only while the sheet is expanded (see onCreateDialog), so
        // this click only has an effect in that state.
        requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            dismiss()
        }

        // In night mode the colour comes from the theme attribute; in day mode it is the fixed
        // primary colour.
        requireView().findViewById<Toolbar>(R.id.toolbar).setBackgroundColor(
            if (requireView().findViewById<Toolbar>(R.id.toolbar).context.isNightMode()) {
                requireView().findViewById<Toolbar>(R.id.toolbar).context.resolveColorAttribute(R.attr.appBarBackground)
            } else {
                requireView().findViewById<Toolbar>(R.id.toolbar).context
                    .getColorCompat(R.color.colorPrimary)
            }
        )
        // The same string serves as both the visible title and the accessibility description.
        requireView().findViewById<Toolbar>(R.id.toolbar).title =
            getString(R.string.select_items_to_move)
        requireView().findViewById<Toolbar>(R.id.toolbar).contentDescription =
            getString(R.string.select_items_to_move)

        // setupRecyclerView creates and fills the lazy adapter before any move button exists that
        // could call getItemsToMove.
        setupRecyclerView()
        setupActions()
        // No item starts selected: the count reads 0 until a box is ticked.
        onItemsToMoveUpdated(0)
    }

    /**
     * Delivery is shown only when the current modality is not DELIVERY and shouldShowDelivery is
     * true. Pickup follows the same rule with its own flag. Ship is shown whenever the current
     * modality is not SHIP and has no flag. For example, PICKUP with shouldShowDelivery false
     * leaves only the ship button visible.
     */
    private fun setupActions() {
        // Every button starts disabled and is only enabled by onItemsToMoveUpdated once the count
        // is above zero.
        requireView().findViewById<Button>(R.id.move_to_delivery_button).disable()
        requireView().findViewById<Button>(R.id.move_to_delivery_button).visibility =
            if (currentModalityType != ModalityType.DELIVERY && shouldShowDelivery) {
                View.VISIBLE
            } else {
                View.GONE
            }
        requireView().findViewById<Button>(R.id.move_to_delivery_button).setOnClickListener {
            // The items are read at click time, so they include every tick made since setup. The
            // listener is called before dismiss, while the adapter still holds the selection.
            listener.moveItemsTo(
                ModalityType.DELIVERY,
                adapter.getItemsToMove()
            )
            dismiss()
        }

        requireView().findViewById<Button>(R.id.move_to_pickup_button).disable()
        requireView().findViewById<Button>(R.id.move_to_pickup_button).visibility =
            if (currentModalityType != ModalityType.PICKUP && shouldShowPickup) {
                View.VISIBLE
            } else {
                View.GONE
            }
        requireView().findViewById<Button>(R.id.move_to_pickup_button).setOnClickListener {
            listener.moveItemsTo(
                ModalityType.PICKUP,
                adapter.getItemsToMove()
            )
            dismiss()
        }

        requireView().findViewById<Button>(R.id.move_to_ship_button).disable()
        requireView().findViewById<Button>(R.id.move_to_ship_button).visibility =
            if (currentModalityType == ModalityType.SHIP) {
                View.GONE
            } else {
                View.VISIBLE
            }
        requireView().findViewById<Button>(R.id.move_to_ship_button).setOnClickListener {
            listener.moveItemsTo(
                ModalityType.SHIP,
                adapter.getItemsToMove()
            )
            dismiss()
        }
    }

    /**
     * A count of 0 disables all three buttons, and any count of 1 or more enables them. Visibility
     * is left unchanged, so hidden buttons are toggled too but stay unseen.
     */
    override fun onItemsToMoveUpdated(totalMovableItems: Int) {
        val shouldEnableButton = totalMovableItems > 0
        requireView().findViewById<Button>(R.id.move_to_delivery_button).setEnabledState(
            shouldEnableButton
        )
        requireView().findViewById<Button>(R.id.move_to_ship_button).setEnabledState(
            shouldEnableButton
        )
        requireView().findViewById<Button>(R.id.move_to_pickup_button).setEnabledState(
            shouldEnableButton
        )
        // The count is formatted into the string resource; for example, 3 ticked items produce the
        // text with 3 in it.
        requireView().findViewById<TextView>(R.id.move_items_text).text =
            getString(R.string.move_items_to, totalMovableItems)
    }

    private fun setupRecyclerView() {
        requireView()
            .findViewById<RecyclerView>(R.id.switch_fulfillment_recycler_view).apply {
                layoutManager = LinearLayoutManager(this@SwitchFulfillmentBottomSheetFragment.context)
            }
        // Every cart item starts unticked (false), which matches the zero count shown in
        // onViewCreated.
        adapter.setItems(cartItems.map { SwitchFulfillmentItemsAdapter.MovableItem(it, false) })
        requireView()
            .findViewById<RecyclerView>(R.id.switch_fulfillment_recycler_view).apply {
                val dividerDecoration = DividerItemDecoration(
                    this@SwitchFulfillmentBottomSheetFragment.context,
                    DividerItemDecoration.VERTICAL
                )
                // If the divider drawable resolves to null, the decoration keeps its default
                // divider.
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.switch_fulfillment_divider
                )?.let { dividerDecoration.setDrawable(it) }
                addItemDecoration(dividerDecoration)
            }
        // The adapter is attached last, after the layout manager and divider are in place.
        requireView()
            .findViewById<RecyclerView>(R.id.switch_fulfillment_recycler_view)
            .adapter = adapter
    }

    /**
     * The listener runs only when the dialog is shown. The sheet frame is looked up by the
     * Material design_bottom_sheet id, and the !! throws if that frame is absent.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            setOnShowListener { dialog ->
                val d: BottomSheetDialog = dialog as BottomSheetDialog
                val bottomSheet =
                    d.findViewById<FrameLayout>(R.id.design_bottom_sheet)
                BottomSheetBehavior.from(bottomSheet!!).apply {
                    // The sheet is forced fully open on show rather than resting at its peek
                    // height.
                    state = BottomSheetBehavior.STATE_EXPANDED
                    addBottomSheetCallback(
                        object : BottomSheetBehavior.BottomSheetCallback() {
                            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                            }

                            override fun onStateChanged(
                                bottomSheet: View,
                                newState: Int
                            ) {
                                // Only the expanded state shows a close icon, and collapsing
                                // removes it. As a result, the toolbar's dismiss click works only
                                // while the sheet is fully open.
                                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                                    requireView().findViewById<Toolbar>(R.id.toolbar).navigationIcon =
                                        ContextCompat.getDrawable(
                                            requireContext(),
                                            R.drawable.ic_baseline_close_24px
                                        )
                                    // mutate gives this drawable its own state, so the colour
                                    // filter does not tint other drawables loaded from the same
                                    // resource.
                                    requireView().findViewById<Toolbar>(R.id.toolbar).navigationIcon?.mutate()
                                    requireView().findViewById<Toolbar>(R.id.toolbar).navigationIcon?.setColorFilter(
                                        requireView().findViewById<Toolbar>(R.id.toolbar).context
                                            .getColorCompat(R.color.kds_ink_color_default_50),
                                        PorterDuff.Mode.SRC_IN
                                    )
                                }
                                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                                    requireView().findViewById<Toolbar>(R.id.toolbar).navigationIcon =
                                        null
                                }
                                // A sheet swiped away to hidden is dismissed, so the dialog does
                                // not remain with no visible sheet.
                                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                                    dismiss()
                                }
                            }
                        }
                    )
                }
            }
        }
    }

    /**
     * Receives the chosen target modality and the ticked cart items, once per button click, just
     * before the sheet closes.
     */
    interface SwitchFulfillmentListener {
        fun moveItemsTo(modalityType: ModalityType, items: List<CartItem>)
    }
}
