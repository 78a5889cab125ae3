package com.taltelin.mobile.components.carousel

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.design.components.KdsStepper
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.productcatalog.addproduct.usecase.ItemAction

/**
 * One card of a product carousel: the product's title and a stepper holding its cart quantity for
 * the carousel's modality.
 */
class ProductCarouselViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
    LinearLayout(parent.context).apply {
        orientation = LinearLayout.VERTICAL
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        addView(TextView(parent.context))
        addView(KdsStepper(parent.context))
    }
) {

    /** Whether a card's stepper only changes the cart, or may add to the shopping list too. */
    enum class ItemActionScope { CART_ONLY, WITH_LIST }

    val title: TextView = (itemView as ViewGroup).getChildAt(0) as TextView
    val stepper: KdsStepper = (itemView as ViewGroup).getChildAt(1) as KdsStepper

    /** Shows [product]; a stepper tap goes to [onAction] with the new quantity. */
    fun <T : CartProduct> bind(
        product: T,
        model: ProductCarouselAdapterModel<T>,
        onAction: (T, ItemAction, Int) -> Unit,
        onClick: (T) -> Unit
    ) {
        val modality = model.modality ?: ModalityType.PICKUP
        title.text = product.displayTitle
        itemView.setOnClickListener { onClick(product) }
        stepper.visibility = if (model.displayStepper && model.showIncreaseDecreaseQtyControls) View.VISIBLE else View.GONE
        stepper.setQuantity(product.getCartQuantity(modality))
        stepper.registerListener(object : KdsStepper.Listener {
            override fun onQuantityChange(quantity: Int, stepperAction: KdsStepper.StepperAction) {
                onAction(product, ItemAction.fromCartStepperAction(stepperAction), quantity)
            }
        })
    }
}
