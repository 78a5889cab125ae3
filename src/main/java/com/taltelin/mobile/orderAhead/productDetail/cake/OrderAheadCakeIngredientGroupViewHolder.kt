/*
 * Binds one ingredient-group row: it shows the group's required name and, once an ingredient is
 * selected, either a color swatch for cake-part groups or the ingredient's name for other groups.
 * Tapping the row hands the whole group to the listener.
 */
package com.taltelin.mobile.orderAhead.productDetail.cake

import android.graphics.Color
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.taltelin.mobile.databinding.RowCakeIngredientGroupBinding
import com.taltelin.mobile.orderAhead.model.IngredientGroup

class OrderAheadCakeIngredientGroupViewHolder(
    val binding: RowCakeIngredientGroupBinding,
    var listener: OrderAheadCakeIngredientFragment.IngredientGroupListener?
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(ingredientGroup: IngredientGroup) {
        with(binding) {
            ingredientGroupName.text = ingredientGroup.getRequiredName()
            ingredientGroupColor.visibility =
                if (ingredientGroup.getSelectedIngredient() != null && ingredientGroup.isCakePart()) View.VISIBLE else View.GONE
            ingredientName.visibility =
                if (ingredientGroup.getSelectedIngredient() != null && !ingredientGroup.isCakePart()) View.VISIBLE else View.GONE
            ingredientGroup.getSelectedIngredient()?.run {
                // apply returns its non-null receiver, so the name branch runs only when the group
                // is not a cake part or the color is null. Color.parseColor throws on a string it
                // cannot parse.
                getColor().takeIf {ingredientGroup.isCakePart()}?.apply { binding.ingredientGroupColor.setColorFilter(Color.parseColor(this)) } ?: run { ingredientName.text = name }
            }
            // The listener is a var read at click time, so replacing it also redirects clicks on
            // rows already bound.
            root.setOnClickListener{  listener?.onIngredientGroupClick(ingredientGroup)}
        }
    }
}
