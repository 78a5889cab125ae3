/*
 * Binds one row of the department filter list, which may use any of three layout bindings:
 * department, category or subcategory level. Each method safe-casts the shared viewBinding to all
 * three types and acts only on the one that matches, so a binding of any other type gets no view
 * updates. setData fills the label, accessibility text and radio state, sets the separator lines,
 * and attaches click listeners to the radio and the row container. Both listeners lead to
 * checkFilterRadio, which fires the select callback, then the expand callback, and then marks the
 * row as checked.
 */
package com.taltelin.mobile.home.search.filter.adapter.department

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.taltelin.mobile.R
import com.taltelin.mobile.databinding.SearchFilterCategoryItemCategoryLevelBinding
import com.taltelin.mobile.databinding.SearchFilterCategoryItemDeptLevelBinding
import com.taltelin.mobile.databinding.SearchFilterCategoryItemSubcategoryLevelBinding
import com.taltelin.mobile.home.search.filter.model.ExpandableItem

/**
 * Department Filter Item ViewHolder for binds department values using item click listener.
 **/
open class DepartmentFilterViewHolder(
    val viewBinding: ViewBinding,
    private val selectCallback: (ExpandableItem<DepartmentFilterData>) -> Unit,
    private val expandCallback: (ExpandableItem<DepartmentFilterData>, Boolean) -> Unit
) : RecyclerView.ViewHolder(viewBinding.root) {

    /**
     * Checks the department filter radio button.
     */
    private fun checkFilterRadio(expandableItem: ExpandableItem<DepartmentFilterData>) {
        // Ignores the click when the holder has no adapter position, for example while its row is
        // being removed, so neither callback fires for a stale row.
        if (adapterPosition != RecyclerView.NO_POSITION) {
            // The select callback runs before the expand callback, and the expand callback gets
            // the inverse of the current flag: a collapsed item (expanded = false) requests true,
            // and an expanded one requests false.
            selectCallback.invoke(expandableItem)
            expandCallback.invoke(expandableItem, !expandableItem.expanded)
            // At most one of the three safe casts below matches; the others give null, and their
            // run blocks are skipped.
            val container = viewBinding as? SearchFilterCategoryItemDeptLevelBinding
            container?.run {
                val categoryTextView = filterRow.categoryName
                val categoryDescription = categoryTextView
                    .contentDescription
                    .toString()
                // Passes the existing description into the applied_filter_count template, so the
                // accessibility text for a row such as "Shoes (12), products. button" is wrapped
                // by that string.
                val appliedFilterCountForAccessibility = filterRow
                    .root
                    .context
                    .getString(
                        R.string.applied_filter_count,
                        categoryDescription
                    )
                categoryTextView.contentDescription =
                    appliedFilterCountForAccessibility
                // The radio is checked here directly, so the row shows the selection without
                // waiting for a rebind through the callbacks.
                filterRow.filterRadio.isChecked = true
            }
            // Same update for the category-level layout.
            val subCategoryContainer = viewBinding as? SearchFilterCategoryItemCategoryLevelBinding
            subCategoryContainer?.run {
                val categoryTextView = filterRow.categoryName
                val categoryDescription = categoryTextView
                    .contentDescription
                    .toString()
                val appliedFilterCountForAccessibility = filterRow
                    .root
                    .context
                    .getString(
                        R.string.applied_filter_count,
                        categoryDescription
                    )
                categoryTextView.contentDescription =
                    appliedFilterCountForAccessibility
                filterRow.filterRadio.isChecked = true
            }
            // Same update for the subcategory-level layout.
            val subCategoryItemContainer = viewBinding as? SearchFilterCategoryItemSubcategoryLevelBinding
            subCategoryItemContainer?.run {
                val categoryTextView = filterRow.categoryName
                val categoryDescription = categoryTextView
                    .contentDescription
                    .toString()
                val appliedFilterCountForAccessibility = filterRow
                    .root
                    .context
                    .getString(
                        R.string.applied_filter_count,
                        categoryDescription
                    )
                categoryTextView.contentDescription =
                    appliedFilterCountForAccessibility
                filterRow.filterRadio.isChecked = true
            }
        }
    }

    /**
     * Sets department filter name.
     */
    open fun setData(
        currentExpandableItem: ExpandableItem<DepartmentFilterData>,
        isLastDepartment: Boolean = false
    ) {
        // A row with an id shows its count, so displayName "Shoes" with count 12 gives "Shoes
        // (12)". A row whose id is null shows only its name.
        val displayName = if (currentExpandableItem.data.id != null) {
            "${currentExpandableItem.data.displayName} (${currentExpandableItem.data.count})"
        } else {
            currentExpandableItem.data.displayName
        }

        // Builds the accessibility text once for all layouts; for example, "Shoes (12)" becomes
        // "Shoes (12), products. button".
        val accessString = createAccessibilityString(displayName)
        val viewDeptBinding = viewBinding as? SearchFilterCategoryItemDeptLevelBinding
        viewDeptBinding?.run {
            with(filterRow) {
                categoryName.text = displayName
                categoryName.contentDescription = accessString
                // Because holders are recycled, the radio state and the listener are set again on
                // every bind, so the click captures this item and not one bound to the holder
                // earlier.
                filterRadio.isChecked = currentExpandableItem.data.isSelected
                filterRadio.setOnClickListener { checkFilterRadio(currentExpandableItem) }
            }

            // A tap anywhere on the container behaves the same as a tap on the radio.
            categoryContainer.setOnClickListener { checkFilterRadio(currentExpandableItem) }
        }

        val viewCategoryBinding = viewBinding as? SearchFilterCategoryItemCategoryLevelBinding
        viewCategoryBinding?.run {
            with(filterRow) {
                categoryName.text = displayName
                categoryName.contentDescription = accessString
                filterRadio.isChecked = currentExpandableItem.data.isSelected
                filterRadio.setOnClickListener { checkFilterRadio(currentExpandableItem) }
            }

            categoryContainer.setOnClickListener { checkFilterRadio(currentExpandableItem) }
        }

        val viewSubcategoryBinding = viewBinding as? SearchFilterCategoryItemSubcategoryLevelBinding
        viewSubcategoryBinding?.run {
            with(filterRow) {
                categoryName.text = displayName
                categoryName.contentDescription = accessString
                filterRadio.isChecked = currentExpandableItem.data.isSelected
                filterRadio.setOnClickListener { checkFilterRadio(currentExpandableItem) }
            }

            categoryContainer.setOnClickListener { checkFilterRadio(currentExpandableItem) }
        }

        // A last child with an id shows the unintented line, all others the intented one.
        if (currentExpandableItem.isLastChild && currentExpandableItem.data.id != null) {
            adjustIntentedLine(unintentedVisibility = true, intentedLineVisibility = false)
        } else {
            adjustIntentedLine(unintentedVisibility = false, intentedLineVisibility = true)
        }

        // The last department hides both separator lines.
        if (isLastDepartment) {
            // This runs after the if/else above, so for the last department it overrides whichever
            // separator that branch chose.
            adjustIntentedLine(unintentedVisibility = false, intentedLineVisibility = false)
        }
    }

    /**
     * For setting up intented and unintented line visibility.
     */
    internal fun adjustIntentedLine(
        unintentedVisibility: Boolean,
        intentedLineVisibility: Boolean
    ) {
        // Smart casts let apply reach each layout's separators; with any other binding type,
        // neither line changes.
        if (viewBinding is SearchFilterCategoryItemDeptLevelBinding) {
            viewBinding.apply {
                unintentedCategorySeparator.isVisible = unintentedVisibility
                intentedCategorySeparator.isVisible = intentedLineVisibility
            }
        } else if (viewBinding is SearchFilterCategoryItemCategoryLevelBinding) {
            viewBinding.apply {
                unintentedCategorySeparator.isVisible = unintentedVisibility
                intentedCategorySeparator.isVisible = intentedLineVisibility
            }
        } else if (viewBinding is SearchFilterCategoryItemSubcategoryLevelBinding) {
            viewBinding.apply {
                unintentedCategorySeparator.isVisible = unintentedVisibility
                intentedCategorySeparator.isVisible = intentedLineVisibility
            }
        }
    }

    /**
     * The suffix is appended to the visible label and read by accessibility services as the row's
     * description.
     */
    private fun createAccessibilityString(text: String): String {
        return "$text, products. button"
    }
}
