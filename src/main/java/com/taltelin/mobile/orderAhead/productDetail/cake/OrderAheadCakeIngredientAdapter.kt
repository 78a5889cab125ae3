package com.taltelin.mobile.orderAhead.productDetail.cake

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.R
import com.taltelin.mobile.databinding.RowCakeIngredientBinding
import com.taltelin.mobile.databinding.RowCakeIngredientGroupBinding
import com.taltelin.mobile.orderAhead.model.Ingredient
import com.taltelin.mobile.orderAhead.model.IngredientGroup

/**
 * A cake's parts (flavour, icing, borders, message...): each group's row shows its chosen colour
 * or ingredient, and a tap on it lists its ingredients below it. A tap on an ingredient tells
 * [onPick] its position in the group and folds the group again.
 */
class OrderAheadCakeIngredientAdapter(
    private val onPick: (IngredientGroup, Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    OrderAheadCakeIngredientFragment.IngredientGroupListener,
    OrderAheadCakeIngredientFragment.IngredientListener {

    /** A group's row, or one of the ingredients of the open group. */
    private var rows: List<Pair<IngredientGroup, Ingredient?>> = emptyList()

    /** The group whose ingredients are listed, if any. */
    private var openGroup: IngredientGroup? = null

    var groups: List<IngredientGroup> = emptyList()
        set(value) {
            field = value
            invalidGroups = invalidGroups.filter { group -> group.ingredients.none { it.isSelected } }
            update()
        }

    /** Required groups still lacking an ingredient; their rows ask for one. */
    var invalidGroups: List<IngredientGroup> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    private fun update() {
        rows = groups.flatMap { group ->
            listOf(group to null) + if (group == openGroup) group.ingredients.map { group to it } else emptyList()
        }
        notifyDataSetChanged()
    }

    override fun getItemCount() = rows.size

    override fun getItemViewType(position: Int) = if (rows[position].second == null) TYPE_GROUP else TYPE_INGREDIENT

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == TYPE_GROUP) {
            OrderAheadCakeIngredientGroupViewHolder(RowCakeIngredientGroupBinding.inflate(inflater, parent, false), this)
        } else {
            OrderAheadCakeIngredientViewHolder(RowCakeIngredientBinding.inflate(inflater, parent, false), this)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val (group, ingredient) = rows[position]
        when (holder) {
            is OrderAheadCakeIngredientGroupViewHolder -> {
                holder.bind(group)
                val name = holder.binding.ingredientGroupName
                val invalid = invalidGroups.contains(group)
                if (invalid) name.text = name.context.getString(R.string.order_ahead_ingredient_group_required, group.name)
                name.setTextColor(ContextCompat.getColor(name.context,
                    if (invalid) R.color.order_ahead_ingredient_required else R.color.order_ahead_ingredient_group))
            }
            is OrderAheadCakeIngredientViewHolder -> holder.bind(ingredient!!, group)
        }
    }

    override fun onIngredientGroupClick(ingredientGroup: IngredientGroup) {
        openGroup = if (openGroup == ingredientGroup) null else ingredientGroup
        update()
    }

    /** [ingredientPosition] is the row's position in the list; the group's own rows follow its name. */
    override fun onIngredientClick(ingredientGroup: IngredientGroup, ingredientPosition: Int) {
        val groupPosition = rows.indexOfFirst { it.first == ingredientGroup && it.second == null }
        if (ingredientPosition == RecyclerView.NO_POSITION || groupPosition < 0) return
        openGroup = null
        onPick(ingredientGroup, ingredientPosition - groupPosition - 1)
    }

    private companion object {
        const val TYPE_GROUP = 0
        const val TYPE_INGREDIENT = 1
    }
}
