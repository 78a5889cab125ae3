/*
 * Drives a three-level expandable department, category and subcategory filter list in a
 * RecyclerView. Data enters through setDepartmentData, which sorts departments by name, may
 * prepend an "All" entry, gives the list to the base class's expandableFiltersWithHeader and marks
 * one item selected. Population, click handling and selectFirst all share one
 * selectedExpandableItem. View holders get ::selectFilter and ::expandFilter, so row clicks come
 * back into this adapter. On a selection click the adapter builds the root-to-leaf ItemHierarchy
 * list for the listener and updates the applied-filter label.
 */
package com.taltelin.mobile.home.search.filter.adapter.department

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.taltelin.mobile.commons.service.Department
import com.taltelin.mobile.databinding.SearchFilterCategoryItemCategoryLevelBinding
import com.taltelin.mobile.databinding.SearchFilterCategoryItemDeptLevelBinding
import com.taltelin.mobile.databinding.SearchFilterCategoryItemSubcategoryLevelBinding
import com.taltelin.mobile.home.search.filter.adapter.ExpandableFilterHeaderAdapter
import com.taltelin.mobile.home.search.filter.adapter.ExpandableFilterItemAdapter
import com.taltelin.mobile.home.search.filter.adapter.ItemHierarchy
import com.taltelin.mobile.home.search.filter.model.CategoryLevel
import com.taltelin.mobile.home.search.filter.model.ExpandableItem
import com.taltelin.mobile.home.search.util.toExpandableItems

class DepartmentFilterItemAdapter(
    private val allDepartmentText: String,
    private val itemSelectionListener: DepartmentItemSelectionListener,
    private val isCategorySearch: Boolean = false,
    headerTitle: String = "",
    onSectionExpanded: (ExpandableFilterHeaderAdapter<ExpandableItem<DepartmentFilterData>>) -> Unit = {},
    onSectionCollapsed: () -> Unit = {}
) : ExpandableFilterItemAdapter<DepartmentFilterData>(
    headerTitle,
    onSectionExpanded,
    onSectionCollapsed
) {

    // Starts as a wrapper around an empty DepartmentFilterData, so deselectOldSelectedItem has an
    // item to clear even before any data is set.
    private var selectedExpandableItem: ExpandableItem<DepartmentFilterData> =
        ExpandableItem(DepartmentFilterData())

    fun setDepartmentData(departments: List<Department>, selectedItemHierarchies: List<ItemHierarchy>) {
        populateDepartmentData(departments = departments, selectedItemHierarchies = selectedItemHierarchies)
    }

    fun setSelectedDepartment(departments: List<ItemHierarchy>) {
        // Only the first hierarchy entry is shown. An empty list or a null displayName leaves the
        // applied filters unchanged.
        departments.firstOrNull()?.let { selectedDepartment ->
            selectedDepartment.displayName?.let {
                setAppliedFilters(listOf(it))
            }
        }
    }

    private fun populateDepartmentData(
        departments: List<Department>,
        selectedItemHierarchies: List<ItemHierarchy>
    ) {
        // The list must be mutable, because it is sorted in place here and addAllDepartment
        // inserts into it.
        var expandableDepartments = departments.toExpandableItems()
        if (expandableDepartments.size > 1) {
            expandableDepartments.sortBy {
                it.data.name
            }
        }

        // Example: a regular search with [Toys, Books] becomes [All, Books, Toys]. A category
        // search keeps [Books, Toys], and turns an empty input into [All].
        expandableDepartments = if (isCategorySearch) {
            // For category search, "All" is only added when there are no departments.
            if (expandableDepartments.isEmpty()) {
                addAllDepartment(expandableDepartments)
            } else {
                expandableDepartments
            }
        } else {
            addAllDepartment(expandableDepartments)
        }

        expandableFiltersWithHeader.setFilters(expandableDepartments)
        // Only the deepest (last) hierarchy entry is matched against item ids.
        val selectedTaxNumber = selectedItemHierarchies.lastOrNull()?.taxNumber

        val expandableItemToBeExpanded = findSelectedItem(selectedTaxNumber, expandableDepartments)
        expandableItemToBeExpanded?.let {
            expandHierarchy(it)
        }

        // first() cannot throw here, because each branch above leaves at least one item in the
        // list.
        selectedExpandableItem = expandableItemToBeExpanded ?: expandableDepartments.first()
        selectedExpandableItem.data.isSelected = true

        // With no selected hierarchy the applied-filter label is cleared, yet the fallback item
        // above is still marked selected.
        if (selectedItemHierarchies.isEmpty()) {
            setAppliedFilters(listOf())
        }

        notifyDataSetChanged()
    }

    private fun addAllDepartment(
        expandableDepartments: MutableList<ExpandableItem<DepartmentFilterData>>
    ): MutableList<ExpandableItem<DepartmentFilterData>> {
        val level = CategoryLevel.DEPARTMENT
        // Inserted at index 0 so "All" stays ahead of the name-sorted departments. Its name equals
        // FILTER_DISPLAY_ALL and its id is null.
        expandableDepartments.add(
            0,
            ExpandableItem(
                DepartmentFilterData(null, "All", allDepartmentText, 0, level),
                level.id
            )
        )
        return expandableDepartments
    }

    private fun findSelectedItem(
        selectedId: String?,
        expandableDepartments: MutableList<ExpandableItem<DepartmentFilterData>>,
    ): ExpandableItem<DepartmentFilterData>? {
        // Searches three levels only: a root, then its children, then their children, returning
        // the first id match in that order. A null selectedId matches any item whose id is null,
        // such as the "All" entry.
        for (rootLevelDepartment in expandableDepartments) {
            if (rootLevelDepartment.data.id == selectedId) {
                return rootLevelDepartment
            }

            rootLevelDepartment.subExpandableItems?.let { children ->
                for (child in children) {
                    if (child.data.id == selectedId) {
                        return child
                    }

                    child.subExpandableItems?.let { grandChildren ->
                        for (grandChild in grandChildren) {
                            if (grandChild.data.id == selectedId) {
                                return grandChild
                            }
                        }
                    }
                }
            }
        }

        return null
    }

    override fun getViewHolder(parent: ViewGroup, level: Int): RecyclerView.ViewHolder {
        val context = parent.context
        val layoutInflater = LayoutInflater.from(context)
        // The view type is the level id from getCustomItemViewType. Department and category rows
        // share the arrow holder, subcategory rows return a plain holder early, and any other
        // level throws.
        val viewBinding: ViewBinding = when (level) {
            CategoryLevel.DEPARTMENT.id -> {
                SearchFilterCategoryItemDeptLevelBinding.inflate(layoutInflater, parent, false)
            }
            CategoryLevel.CATEGORY.id -> {
                SearchFilterCategoryItemCategoryLevelBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
            }
            CategoryLevel.SUB_CATEGORY.id -> {
                return DepartmentFilterViewHolder(
                    SearchFilterCategoryItemSubcategoryLevelBinding.inflate(layoutInflater, parent, false),
                    ::selectFilter,
                    ::expandFilter
                )
            }
            else -> throw IllegalStateException("Invalid Item Hierarchy Level")
        }

        return DepartmentFilterViewHolderWithArrow(viewBinding, ::selectFilter, ::expandFilter)
    }

    private fun selectFilter(selectedExpandableItem: ExpandableItem<DepartmentFilterData>) {
        // Clearing the old flag first keeps at most one item marked selected.
        deselectOldSelectedItem()
        selectedExpandableItem.data.isSelected = true
        this.selectedExpandableItem = selectedExpandableItem

        val itemHierarchies = ArrayList<ItemHierarchy>()
        // Each recursive call inserts at index 0, so a clicked subcategory yields [department,
        // category, subcategory], ordered from root to leaf.
        addItemHierarchyFrom(selectedExpandableItem, itemHierarchies)
        itemSelectionListener.onItemClick(itemHierarchies)
        setAppliedFilters(listOf(selectedExpandableItem.data.displayName))
    }

    private fun deselectOldSelectedItem() {
        selectedExpandableItem.data.isSelected = false
        // A result of -1 means the old item has no current position, so only its flag is cleared
        // and no row is rebound.
        if (expandableFiltersWithHeader.getPositionOf(selectedExpandableItem) != -1) {
            notifyItemChanged(expandableFiltersWithHeader.getPositionOf(selectedExpandableItem))
        }
    }

    private fun addItemHierarchyFrom(
        selectedExpandableItem: ExpandableItem<DepartmentFilterData>,
        itemHierarchies: ArrayList<ItemHierarchy>
    ) {
        itemHierarchies
            .add(
                0,
                ItemHierarchy(
                    selectedExpandableItem.data.level,
                    selectedExpandableItem.data.id,
                    selectedExpandableItem.data.name
                )
            )

        selectedExpandableItem.parent?.let { addItemHierarchyFrom(it, itemHierarchies) }
    }

    private fun expandFilter(itemToBeExpanded: ExpandableItem<DepartmentFilterData>, isExpand: Boolean) {
        if (isExpand) {
            onExpand(itemToBeExpanded)
        } else {
            onCollapse(itemToBeExpanded)
        }
    }

    override fun bindDataToViewHolder(
        holder: RecyclerView.ViewHolder,
        expandableItem: ExpandableItem<DepartmentFilterData>,
        position: Int
    ) {
        // Both holder types are bound through DepartmentFilterViewHolder.setData, which is told
        // whether this row sits at the adapter's last position.
        if (holder is DepartmentFilterViewHolderWithArrow || holder is DepartmentFilterViewHolder) {
            (holder as DepartmentFilterViewHolder).setData(expandableItem, position == itemCount - 1)
        }
    }

    // Resets the selection to the item at position 0 and collapses the list. Unlike selectFilter,
    // it neither calls the listener nor changes the applied-filter label.
    fun selectFirst() {
        deselectOldSelectedItem()
        expandableFiltersWithHeader.getOrNull(0)?.let {
            selectedExpandableItem = it
            selectedExpandableItem.data.isSelected = true
            val position = expandableFiltersWithHeader.getPositionOf(selectedExpandableItem)
            // The row is rebound and collapseAll runs only when the new item has a position.
            if (position != -1) {
                notifyItemChanged(position)
                collapseAll()
            }
        }
    }

    override fun getCustomItemViewType(position: Int): Int {
        // Positions without a filter item fall back to the department level, so getViewHolder
        // still gets a level it handles.
        return expandableFiltersWithHeader.getOrNull(position)?.level ?: CategoryLevel.DEPARTMENT.id
    }

    override fun onCreateCustomViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return getViewHolder(parent, viewType)
    }

    companion object {
        /**
         * Same text as the name of the "All" entry built in addAllDepartment.
         */
        const val FILTER_DISPLAY_ALL = "All"
    }
}
