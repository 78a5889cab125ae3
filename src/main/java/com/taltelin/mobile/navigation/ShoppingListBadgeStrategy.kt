package com.taltelin.mobile.navigation

import android.content.Context
import androidx.lifecycle.LiveData
import com.taltelin.mobile.R
import com.taltelin.mobile.shoppinglist.data.repository.ShoppingListRepo
import com.taltelin.mobile.shoppinglist.data.repository.ShoppingListRepository
import com.taltelin.mobile.toggle.Toggle
import com.taltelin.mobile.toggle.Toggles
import com.taltelin.mobile.ui.navigation.BadgeStrategy
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * [BadgeStrategy] responsible for displaying the shopping list notification badge.
 *
 * The item count is read from one of two sources, depending on [Toggle.ProductRoomMigration].
 *
 * @param listRepository an interface to the shopping list database
 * @param context an Android context to inject [R.string]s
 * @param toggles an interface to the [Toggles] framework
 * @param shoppingListRepo an interface to the ProductRoom database shopping list entity
 */
class ShoppingListBadgeStrategy @Inject constructor(
    private val listRepository: ShoppingListRepository,
    private val context: Context,
    private val toggles: Toggles,
    private val shoppingListRepo: ShoppingListRepo
) : BadgeStrategy {

    /**
     * Fetches the shopping list item count on the IO dispatcher. While [Toggle.ProductRoomMigration]
     * is disabled, [listRepository] is used. Otherwise the current value of the [LiveData] from
     * [shoppingListRepo] is used, falling back to a blocking query when it holds no value yet.
     */
    private suspend fun listItemCount() = withContext(Dispatchers.IO) {
        // The toggle is read on every call, so a change takes effect on the next badge refresh
        // without rebuilding this strategy.
        if (!toggles.get(Toggle.ProductRoomMigration).isEnabled) {
            return@withContext listRepository.activeListItemCount
        } else {
            // LiveData may not have a value yet, so fall back to the blocking query
            return@withContext shoppingListRepo.getAllListCount().value
                ?: shoppingListRepo.getAllListCountBlocking()
        }
    }

    override suspend fun getText(): String? {
        val count = listItemCount()
        return when {
            // Branches are checked in order, so exactly 1000 lands here and not in the next range,
            // even though both ranges contain it.
            count in 1000..Int.MAX_VALUE -> {
                context.getString(R.string.cart_quantity_more_than_999)
            }
            // Anything below 1000, including zero and negatives, is shown as the raw number; for
            // example, 42 becomes "42".
            count in Int.MIN_VALUE..1000 -> {
                count.toString()
            }
            else -> {
                0.toString()
            }
        }
    }

    override suspend fun getContentDescription(): String? {
        val count = listItemCount()
        return when {
            count in 1000..Int.MAX_VALUE -> {
                context.getString(R.string.cart_quantity_description_more_than_999)
            }
            count in Int.MIN_VALUE..1000 -> {
                // The count both picks the plural form and fills the format argument, so one item
                // and many items get different wording.
                context.resources.getQuantityString(
                    R.plurals.cart_quantity_description,
                    count,
                    count
                )
            }
            else -> ""
        }
    }

    /**
     * The badge is always shown, even when the count is zero, in which case the text reads "0".
     */
    override val isShown: Boolean
        get() = true
}
