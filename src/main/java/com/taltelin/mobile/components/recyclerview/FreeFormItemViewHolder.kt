package com.taltelin.mobile.components.recyclerview

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.design.components.KdsStepper
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.databinding.FreeformItemBinding
import com.taltelin.mobile.productcatalog.addproduct.usecase.ItemAction

/**
 * View holder binding the [FreeformItemBinding]
 *
 * @constructor
 *
 * @param binding Free form binding
 * @param onStepperClicked the action invoked on stepper quantity change event
 */
class FreeFormItemViewHolder(
    binding: FreeformItemBinding,
    private val onStepperClicked: (
        quantity: Int,
        addButtonState: ItemAction,
        position: Int
    ) -> Unit
) : RecyclerView.ViewHolder(binding.root), KdsStepper.Listener {
    /**
     * The stepper and name views are cached once per holder because the holder is reused across
     * many items.
     */
    private val stepper: KdsStepper = binding.kdsStepper
    private val itemName: TextView = binding.itemName
    private var freeFormItem: CartProduct? = null

    /**
     * The listener is registered once in init, not in bindView, so rebinding never stacks
     * duplicate listeners.
     */
    init {
        stepper.registerListener(this)
    }

    /**
     * Binds data into the view holder adapter
     *
     * @param freeFormItem
     */
    fun bindView(freeFormItem: CartProduct) {
        // The item is kept so later rebinds replace it; the stepper callback itself reports only
        // the adapter position.
        this.freeFormItem = freeFormItem
        itemName.text = freeFormItem.title
        stepper.setQuantity(freeFormItem.listQuantity)
    }

    /**
     * Performs the action when the stepper quantity is changed
     *
     * @param quantity new quantity from the stepper
     * @param stepperAction Action invoked on stepper
     */
    override fun onQuantityChange(
        quantity: Int,
        stepperAction: KdsStepper.StepperAction
    ) {
        // adapterPosition is read when the event fires, not at bind time, so it follows items that
        // moved since binding; it can be RecyclerView.NO_POSITION during removal.
        onStepperClicked(quantity, ItemAction.fromListStepperAction(stepperAction), adapterPosition)
    }
}
