/*
 * Binds one ingredient row: it shows the name, a swatch tinted with the ingredient's color, a
 * formatted price hidden when exactly zero, and a selection marker. A tap reports the group and
 * the row's adapter position to the listener.
 */
package com.taltelin.mobile.orderAhead.productDetail.cake

import android.content.Context
import android.graphics.Color
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.taltelin.mobile.R
import com.taltelin.mobile.databinding.RowCakeIngredientBinding
import com.taltelin.mobile.orderAhead.common.Utils
import com.taltelin.mobile.orderAhead.model.Ingredient
import com.taltelin.mobile.orderAhead.model.IngredientGroup

class OrderAheadCakeIngredientViewHolder (
    val binding: RowCakeIngredientBinding,
    val listener: OrderAheadCakeIngredientFragment.IngredientListener?
) : RecyclerView.ViewHolder(binding.root) {
    private val context: Context = binding.root.context

    fun bind(ingredient: Ingredient, ingredientGroup: IngredientGroup?) {
        with (binding) {
            ingredientName.text = ingredient.name
            // Color.parseColor throws on an unparseable color string, so a bad value fails
            // binding.
            ingredientColor.setColorFilter(Color.parseColor(ingredient.getColor()))
            ingredientPrice.text = context.getString(
                R.string.r_ingredient_tv_price,
                Utils.getFormattedDoubleValue(ingredient.price)
            )
            // The price text is still set above even when the view is hidden here.
            ingredientPrice.visibility = if (ingredient.price == 0.0) View.GONE else View.VISIBLE
            ingredientSelect.visibility = if (ingredient.isSelected) View.VISIBLE else View.GONE
            // Clicks do nothing when the group is null. adapterPosition is read at tap time and
            // can be RecyclerView.NO_POSITION while the row is being removed.
            root.setOnClickListener{ ingredientGroup?.let { listener?.onIngredientClick(ingredientGroup, adapterPosition) } }
        }

    }
}
