/*
 * Lays out a product's ingredient groups as one flat list: a name row for each group, followed by
 * a row for each of its ingredients. Picks are kept on the Ingredient objects themselves. Setting
 * groups rebuilds the rows, while invalidGroups only changes how name rows look. Every tap goes
 * through toggle, which changes isSelected under the group's rules, drops a group from
 * invalidGroups once it has a pick, calls onChange and redraws the whole list.
 */
package com.taltelin.mobile.orderAhead.productDetail.ingredient

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.R
import com.taltelin.mobile.databinding.RowIngredientMultiSelectBinding
import com.taltelin.mobile.databinding.RowIngredientSingleSelectBinding
import com.taltelin.mobile.orderAhead.model.Ingredient
import com.taltelin.mobile.orderAhead.model.IngredientGroup

/**
 * A product's ingredient groups: each group's name (starred when required) followed by its
 * ingredients, a radio row each where one may be picked and a check row each where several may.
 * A tap picks or drops the ingredient within its group's rules and tells [onChange].
 */
class IngredientGroupAdapter(private val onChange: () -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** A group's name row, or one of its ingredients. */
    private var rows: List<Pair<IngredientGroup, Ingredient?>> = emptyList()

    var groups: List<IngredientGroup> = emptyList()
        set(value) {
            field = value
            // Each group becomes its name row, paired with null, then its ingredient rows; for
            // example, groups of 2 and 3 ingredients give 7 rows, with name rows at positions 0
            // and 3.
            rows = value.flatMap { group -> listOf(group to null) + group.ingredients.map { group to it } }
            notifyDataSetChanged()
        }

    /** Required groups still lacking an ingredient; their name rows ask for one. */
    var invalidGroups: List<IngredientGroup> = emptyList()
        set(value) {
            field = value
            // Redraws every row because any group's name row may change its text and colour.
            notifyDataSetChanged()
        }

    override fun getItemCount() = rows.size

    /**
     * A null ingredient marks a name row; otherwise the group's isMultiSelectable decides, so all
     * ingredients of one group share one kind of row.
     */
    override fun getItemViewType(position: Int) = when {
        rows[position].second == null -> TYPE_GROUP
        rows[position].first.isMultiSelectable -> TYPE_MULTI
        else -> TYPE_SINGLE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_GROUP -> GroupViewHolder(TextView(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                setTypeface(typeface, Typeface.BOLD)
            })
            TYPE_MULTI -> MultiViewHolder(RowIngredientMultiSelectBinding.inflate(inflater, parent, false))
            else -> SingleViewHolder(RowIngredientSingleSelectBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val (group, ingredient) = rows[position]
        when (holder) {
            is GroupViewHolder -> {
                // A group in invalidGroups shows the required message in the required colour; any
                // other group shows getRequiredName() in the normal group colour.
                val invalid = invalidGroups.contains(group)
                holder.name.text = if (invalid) {
                    holder.name.context.getString(R.string.order_ahead_ingredient_group_required, group.name)
                } else {
                    group.getRequiredName()
                }
                holder.name.setTextColor(ContextCompat.getColor(holder.name.context,
                    if (invalid) R.color.order_ahead_ingredient_required else R.color.order_ahead_ingredient_group))
            }
            is SingleViewHolder -> holder.bind(group, ingredient!!)
            is MultiViewHolder -> holder.bind(group, ingredient!!)
        }
    }

    /** Picks or drops [ingredient] of [group]: one ingredient at most in a single choice group, no more than its limit in another. */
    private fun toggle(group: IngredientGroup, ingredient: Ingredient) {
        if (!ingredient.isOutOfStock) {
            if (group.isMultiSelectable) {
                ingredient.isSelected = !ingredient.isSelected
                // The pick is made first and taken back if isMultiSelectLimitReached then reports
                // the limit, so the check counts the new ingredient.
                if (group.isMultiSelectLimitReached()) ingredient.isSelected = false
            } else {
                // A required group keeps its one ingredient; an optional one may be left empty again.
                val drop = ingredient.isSelected && !group.isRequired
                // Rewrites every ingredient of the group, so only the tapped one stays selected,
                // or none when drop is true.
                group.ingredients.forEach { it.isSelected = it.id == ingredient.id && !drop }
            }
            // A group stays marked invalid only while none of its ingredients is selected; other
            // groups keep their marks.
            invalidGroups = invalidGroups.filter { it != group || it.ingredients.none { i -> i.isSelected } }
            onChange()
        }
        // Runs for out of stock taps too, so every row is rebound from the ingredients'
        // isSelected.
        notifyDataSetChanged()
    }

    private class GroupViewHolder(val name: TextView) : RecyclerView.ViewHolder(name)

    private inner class SingleViewHolder(val binding: RowIngredientSingleSelectBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(group: IngredientGroup, ingredient: Ingredient) {
            binding.ingredient = ingredient
            // Applies the binding at once, so the reused row shows this ingredient before the next
            // frame.
            binding.executePendingBindings()
            // Only the button is disabled; a tap on the row still reaches toggle, which ignores
            // out of stock ingredients.
            binding.ingredientSingleSelectRb.isEnabled = !ingredient.isOutOfStock
            // The same listener on the button and the row makes a tap anywhere on the row one
            // toggle.
            val click = View.OnClickListener { toggle(group, ingredient) }
            binding.ingredientSingleSelectRb.setOnClickListener(click)
            binding.root.setOnClickListener(click)
        }
    }

    private inner class MultiViewHolder(val binding: RowIngredientMultiSelectBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(group: IngredientGroup, ingredient: Ingredient) {
            binding.ingredient = ingredient
            binding.executePendingBindings()
            binding.ingredientMultiSelectCb.isEnabled = !ingredient.isOutOfStock
            val click = View.OnClickListener { toggle(group, ingredient) }
            binding.ingredientMultiSelectCb.setOnClickListener(click)
            binding.root.setOnClickListener(click)
        }
    }

    private companion object {
        const val TYPE_GROUP = 0
        const val TYPE_SINGLE = 1
        const val TYPE_MULTI = 2
    }
}
