/*
 * Supplies a horizontal row of seven fixed department tiles to a RecyclerView. The category list
 * is built once during construction from string resources and id constants. Binding pairs each
 * name with a drawable chosen from its id. Each view holder's click callback looks the tapped
 * position up in that same list before calling the listener.
 */
package com.taltelin.mobile.home.departments.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.R
import com.taltelin.mobile.databinding.ImageTitleLayoutRowBinding
import com.taltelin.mobile.search.category.model.Category
import com.taltelin.mobile.search.category.ui.CategoryClickListener
import com.taltelin.mobile.search.category.ui.viewholder.ShopAllDepartmentViewHolder

/**
 * Adapter for the shop all departments carousel. This is simpler than the regular
 * carousels because there is full control over which items are displayed.
 */
public class ShopAllDepartmentsAdapter(
    private val context: Context,
    private val listener: CategoryClickListener
) : RecyclerView.Adapter<ShopAllDepartmentViewHolder>() {

    private val categoryList: List<Category>

    init {
        // Stable ids have to be switched on before the adapter is attached to a RecyclerView,
        // which is why this runs during construction.
        setHasStableIds(true)
        categoryList = createStaticCategoryList()
    }

    private fun createStaticCategoryList(): List<Category> {
        // List order is display order: position 0 is the meat and seafood tile and position 6 the
        // deli tile. That position is also the index later passed to the click listener.
        return mutableListOf(
            Category(
                context.getString(R.string.shop_all_departments_meat_seafood),
                MEAT_AND_SEAFOOD_ID,
                ""
            ),
            Category(
                context.getString(R.string.shop_all_departments_produce),
                PRODUCE_ID,
                ""
            ),
            Category(
                context.getString(R.string.shop_all_departments_pantry),
                PANTRY_ID,
                ""
            ),
            Category(
                context.getString(R.string.shop_all_departments_dairy),
                DAIRY_ID,
                ""
            ),
            Category(
                context.getString(R.string.shop_all_departments_frozen),
                FROZEN_ID,
                ""
            ),
            Category(
                context.getString(R.string.shop_all_departments_organic),
                ORGANIC_ID,
                ""
            ),
            Category(
                context.getString(R.string.shop_all_departments_deli),
                DELI_ID,
                ""
            )
        )
    }

    override fun getItemId(position: Int): Long {
        // Each id is the hash of a Category object that is created once and never replaced, so a
        // position keeps the same id across rebinds.
        return categoryList[position].hashCode().toLong()
    }

    public override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ShopAllDepartmentViewHolder {
        val binding = ImageTitleLayoutRowBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // The holder reports the clicked position as it. That index selects the category whose id
        // and name go to the listener, along with the index itself.
        return ShopAllDepartmentViewHolder(binding) {
            listener.onCategoryClick(categoryList[it].id, categoryList[it].name, it)
        }
    }

    public override fun onBindViewHolder(holder: ShopAllDepartmentViewHolder, position: Int) {
        holder.onBind(categoryList[position].name, getImageResource(categoryList[position].id))
    }

    /**
     * Assigns a resource id per category.
     */
    @DrawableRes
    private fun getImageResource(id: String): Int {
        // Deli has no branch of its own: DELI_ID, and any id not listed here, falls to the else
        // case and gets the deli image.
        return when (id) {
            PRODUCE_ID -> R.drawable.home_departments_produce
            DAIRY_ID -> R.drawable.home_departments_dairy
            MEAT_AND_SEAFOOD_ID -> R.drawable.home_departments_meat
            PANTRY_ID -> R.drawable.home_departments_pantry
            FROZEN_ID -> R.drawable.home_departments_frozen
            ORGANIC_ID -> R.drawable.home_departments_organic
            else -> R.drawable.home_departments_deli
        }
    }

    public override fun getItemCount(): Int {
        // The count is a constant, not categoryList.size, so it must stay equal to the seven
        // entries built in createStaticCategoryList or binding will index outside the list.
        return MAX_ITEMS
    }

    public companion object {
        private const val MAX_ITEMS = 7

        private const val MEAT_AND_SEAFOOD_ID = "05"
        private const val PRODUCE_ID = "06"
        private const val PANTRY_ID = "01"
        private const val DAIRY_ID = "02"
        private const val FROZEN_ID = "19"
        private const val ORGANIC_ID = "18"
        private const val DELI_ID = "13"
    }
}
