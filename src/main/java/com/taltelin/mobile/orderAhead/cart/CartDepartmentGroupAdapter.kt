/*
 * Lists the cart's department groups and, nested in each group's row, that group's products, with
 * a second plain adapter for the products the store no longer sells. Shopper actions go out
 * through Listener, which owns every change to the cart. The one exception is the pickup time
 * spinner, which first writes the chosen slot into the bound group object and then tells the
 * listener. Setting an adapter's items replaces the whole list and redraws all rows, so a group
 * row rebinds and resets its product list.
 */
package com.taltelin.mobile.orderAhead.cart

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.design.components.KdsStepper
import com.taltelin.mobile.R
import com.taltelin.mobile.databinding.RowCartDepartmentGroupBinding
import com.taltelin.mobile.databinding.RowCartProductBinding
import com.taltelin.mobile.databinding.RowUnavailableCartProductBinding
import com.taltelin.mobile.orderAhead.common.Utils
import com.taltelin.mobile.orderAhead.model.CartDepartmentGroup
import com.taltelin.mobile.orderAhead.model.CartProduct
import com.taltelin.mobile.orderAhead.model.TimeSlot

/**
 * The cart's department groups: each group's products, and its pickup date and time; the date
 * opens a date picker from the group's first pickup day, and the time is chosen from the group's
 * slots.
 */
class CartDepartmentGroupAdapter(private val listener: Listener) :
    RecyclerView.Adapter<CartDepartmentGroupAdapter.GroupViewHolder>() {

    /** Told of the shopper's changes to the cart. */
    interface Listener {
        fun onQuantityChange(cartProduct: CartProduct, addQuantity: Int)
        fun onRemove(cartProduct: CartProduct)
        fun onEdit(cartProduct: CartProduct)
        fun onPickupDateClick(groupPosition: Int)
        fun onPickupTimeSelected()
    }

    /** True when the groups are a reorder's, whose products are not changed here. */
    var isReorder = false

    /**
     * Replacing the list redraws every row with no diffing, so each group's nested product list
     * and spinner are rebuilt too.
     */
    var items: List<CartDepartmentGroup> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        GroupViewHolder(RowCartDepartmentGroupBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: GroupViewHolder, position: Int) = holder.bind(items[position])

    /**
     * An inner class so it can reach the outer listener. Each holder keeps one product adapter and
     * reuses it for whatever group it is bound to next.
     */
    inner class GroupViewHolder(val binding: RowCartDepartmentGroupBinding) : RecyclerView.ViewHolder(binding.root) {
        // The product adapter is inner to the outer adapter, so it reads the outer isReorder each
        // time a product binds.
        private val products = CartProductAdapter()

        init {
            binding.cartDepartmentGroupRvCartProducts.adapter = products
            binding.cartDepartmentGroupTvPickupDate.setOnClickListener {
                // While the row is being removed or laid out, adapterPosition is NO_POSITION, and
                // a late click would otherwise pass -1 to the listener.
                if (adapterPosition != RecyclerView.NO_POSITION) listener.onPickupDateClick(adapterPosition)
            }
        }

        fun bind(group: CartDepartmentGroup) {
            binding.cartDepartmentGroup = group
            // Runs the layout's binding expressions now, before the views below are set by hand,
            // instead of on the next frame.
            binding.executePendingBindings()
            products.items = group.cartProducts
            val context = binding.root.context
            val slots = group.dateTimeSlot
            // With no available slot, the pickup block, the date and the spinner are all hidden,
            // but the spinner still gets its adapter below.
            val available = slots.isTimeSlotAvailable
            binding.cartDepartmentGroupLlPickup.visibility = if (available) View.VISIBLE else View.GONE
            binding.cartDepartmentGroupTvPickupDate.visibility = if (available) View.VISIBLE else View.GONE
            binding.cartDepartmentGroupSpPickupTimeSlot.visibility = if (available) View.VISIBLE else View.GONE
            binding.cartDepartmentGroupTvPickup.text = context.getString(R.string.order_ahead_cart_tv_pickup, group.departmentGroup.name)
            // A date the shopper picked takes precedence over the group's first pickup day; with
            // selectedDate null the first day is shown.
            binding.cartDepartmentGroupTvPickupDate.text =
                Utils.formatDate(slots.selectedDate ?: slots.date, PICKUP_DATE_FORMAT)
            val spinner = binding.cartDepartmentGroupSpPickupTimeSlot
            // The holder may be recycled from another group, so its old listener is detached
            // before the adapter and selection change. This keeps the bind's own selection from
            // reaching a listener that still points at the previous group.
            spinner.onItemSelectedListener = null
            spinner.adapter = ArrayAdapter(context, R.layout.row_pickup_time, R.id.variant_tv_name,
                slots.timeSlots.map { label(context, it) })
            // The selection is applied without animation and only when slots are available;
            // otherwise the spinner stays on its first entry.
            if (available) spinner.setSelection(slots.selectedTimeSlotPosition, false)
            spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    // A spinner also reports its current selection after layout, and comparing to
                    // the stored position drops those echoes. For example, with a stored position
                    // of 2, a layout report of 2 is ignored, while the shopper choosing 3 is
                    // recorded.
                    if (position != slots.selectedTimeSlotPosition) {
                        // When a time is chosen before any date was picked, the group's first
                        // pickup day is recorded as the selected date to go with the slot.
                        if (slots.selectedDate == null) slots.selectedDate = slots.date
                        // The group is changed in place; it is the same object held in the outer
                        // items, so later reads of that list see the choice.
                        group.setSelectedSlot(position)
                        listener.onPickupTimeSelected()
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) = Unit
            }
        }

        // A placeholder slot shows the pickup time prompt, an ASAP slot shows its time inside the
        // ASAP text, and any other slot shows its time as is.
        private fun label(context: android.content.Context, slot: TimeSlot) = when {
            slot.isPlaceHolder -> context.getString(R.string.order_ahead_cart_tv_select_pickup_time)
            slot.isASAP -> context.getString(R.string.order_ahead_cart_time_slot_asap, slot.time)
            else -> slot.time
        }
    }

    /** A group's products: quantity, removal and editing, or only shown in a reorder. */
    inner class CartProductAdapter : RecyclerView.Adapter<CartProductAdapter.ProductViewHolder>() {
        /**
         * As with the groups, replacing the list redraws all product rows.
         */
        var items: List<CartProduct> = emptyList()
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ProductViewHolder(RowCartProductBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
            val cartProduct = items[position]
            with(holder.binding) {
                this.cartProduct = cartProduct
                // The outer adapter's flag is copied into each row's binding so the layout's
                // expressions can read it.
                isReorder = this@CartDepartmentGroupAdapter.isReorder
                executePendingBindings()
                cartProductTvName.text = cartProduct.product.name
                // The instruction, its label and icon show only for a line with an instruction.
                val instruction = if (cartProduct.instruction != null) View.VISIBLE else View.GONE
                cartProductTvInstruction.visibility = instruction
                cartProductTvInstructionLbl.visibility = instruction
                cartProductIvInstruction.visibility = instruction
                // The stepper's ceiling is the product's per-order maximum, and its value is the
                // line's current quantity.
                cartProductQuantityStepper.setMaxQuantity(cartProduct.product.maxAllowQuantityPerOrder())
                cartProductQuantityStepper.setQuantity(cartProduct.quantity)
            }
        }

        inner class ProductViewHolder(val binding: RowCartProductBinding) : RecyclerView.ViewHolder(binding.root) {
            init {
                binding.cartProductQuantityStepper.registerListener(object : KdsStepper.Listener {
                    // The stepper reports the new absolute quantity, and the listener gets the
                    // signed difference. With a line at 3, going to 4 sends +1 and going to 2
                    // sends -1, while going to 0 calls onRemove instead of sending -3.
                    override fun onQuantityChange(quantity: Int, stepperAction: KdsStepper.StepperAction) {
                        if (adapterPosition == RecyclerView.NO_POSITION) return
                        // The product is read from the current items at event time, so a list
                        // replaced since binding is the one indexed.
                        val cartProduct = items[adapterPosition]
                        if (quantity == 0) {
                            listener.onRemove(cartProduct)
                        } else {
                            listener.onQuantityChange(cartProduct, quantity - cartProduct.quantity)
                        }
                    }
                })
                binding.cartProductIvRemove.setOnClickListener {
                    if (adapterPosition != RecyclerView.NO_POSITION) listener.onRemove(items[adapterPosition])
                }
                binding.cartProductTvName.setOnClickListener {
                    // Tapping the name opens editing only outside a reorder; the stepper and the
                    // remove icon have no such check here.
                    if (adapterPosition != RecyclerView.NO_POSITION && !isReorder) listener.onEdit(items[adapterPosition])
                }
            }
        }
    }

    private companion object {
        /**
         * The pattern handed to Utils.formatDate: short weekday name, short month name and day of
         * month.
         */
        const val PICKUP_DATE_FORMAT = "EEE, MMM d"
    }
}

/** The cart's products that the store no longer sells, shown apart. */
class UnavailableCartProductAdapter : RecyclerView.Adapter<UnavailableCartProductAdapter.ViewHolder>() {
    /**
     * Replacing the list redraws every row.
     */
    var items: List<CartProduct> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(RowUnavailableCartProductBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    /**
     * Binding is only through data binding; these rows take no input.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.cartProduct = items[position]
        holder.binding.executePendingBindings()
    }

    class ViewHolder(val binding: RowUnavailableCartProductBinding) : RecyclerView.ViewHolder(binding.root)
}
