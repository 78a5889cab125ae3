/*
 * Extends the base row holder with an expand/collapse chevron for department- and category-level
 * bindings. setData runs the base binding first, shows the arrow only for expandable items, and
 * then calls toggleArrow. toggleArrow picks the up or down icon and sets the separator lines
 * again. Because it runs last, its separator choice replaces the one made by the base class, and
 * it applies the last-department rule again so that rule still wins.
 */
package com.taltelin.mobile.home.search.filter.adapter.department

import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding

import com.taltelin.mobile.R
import com.taltelin.mobile.databinding.SearchFilterCategoryItemCategoryLevelBinding
import com.taltelin.mobile.databinding.SearchFilterCategoryItemDeptLevelBinding
import com.taltelin.mobile.home.search.filter.model.ExpandableItem

/**
 * Department Filter Item ViewHolder for binds department values using item click listener.
 * And
 * Department Filter Item ViewHolder for departments with both category and subcategory
 **/
class DepartmentFilterViewHolderWithArrow(
    viewBinding: ViewBinding,
    selectCallback: (ExpandableItem<DepartmentFilterData>) -> Unit,
    expandCallback: (ExpandableItem<DepartmentFilterData>, Boolean) -> Unit,
) : DepartmentFilterViewHolder(viewBinding, selectCallback, expandCallback) {

    /**
     * Toggle the up-down arrow.
     */
    private fun toggleArrow(
        expandableItem: ExpandableItem<DepartmentFilterData>,
        lastDepartment: Boolean = false
    ) {
        // The up arrow appears only when the item is expanded and has an id; an expanded item with
        // a null id takes the down-arrow branch. An expanded row with an id shows the unintented
        // line.
        val imageResId = if (expandableItem.expanded && expandableItem.data.id != null) {
            // Showing up arrow
            adjustIntentedLine(unintentedVisibility = true, intentedLineVisibility = false)
            R.drawable.kds_icons_chevron_up
        } else {
            // Showing down arrow
            // A last child with an id shows the unintented line, all others the intented one.
            if (expandableItem.isLastChild && expandableItem.data.id != null) {
                adjustIntentedLine(unintentedVisibility = true, intentedLineVisibility = false)
            } else {
                adjustIntentedLine(unintentedVisibility = false, intentedLineVisibility = true)
            }
            R.drawable.kds_icons_chevron_down
        }

        // Only department- and category-level bindings change the arrow icon; a subcategory
        // binding keeps only the separator updates.
        val viewDeptBinding = viewBinding as? SearchFilterCategoryItemDeptLevelBinding
        viewDeptBinding?.run {
            filterRow.toggleArrow.setImageResource(imageResId)
        }

        val viewCategoryBinding = viewBinding as? SearchFilterCategoryItemCategoryLevelBinding
        viewCategoryBinding?.run {
            filterRow.toggleArrow.setImageResource(imageResId)
        }

        // The last department hides both separator lines.
        if (lastDepartment) {
            // Runs last, so the last department always hides both lines, whatever the arrow branch
            // set.
            adjustIntentedLine(unintentedVisibility = false, intentedLineVisibility = false)
        }
    }

    /**
     * When no value is passed, isLastDepartment takes the base method's default of false.
     */
    override fun setData(
        currentExpandableItem: ExpandableItem<DepartmentFilterData>,
        isLastDepartment: Boolean
    ) {

        // The base binding must run first, because toggleArrow below overwrites the separator
        // visibility it sets.
        super.setData(currentExpandableItem, isLastDepartment)
        val viewDeptBinding = viewBinding as? SearchFilterCategoryItemDeptLevelBinding
        viewDeptBinding?.run {
            // A non-expandable row hides the arrow, but toggleArrow still sets its icon and
            // separator lines.
            filterRow.toggleArrow.isVisible = currentExpandableItem.isExpandable
        }

        val viewCategoryBinding = viewBinding as? SearchFilterCategoryItemCategoryLevelBinding
        viewCategoryBinding?.run {
            filterRow.toggleArrow.isVisible = currentExpandableItem.isExpandable
        }
        toggleArrow(currentExpandableItem, isLastDepartment)
    }
}
