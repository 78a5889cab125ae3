/*
 * Holds a parcelable product with its pricing, description, department and image fields, and
 * derives display values from them. The pricing helpers treat a special price of zero as absent.
 * Availability and the open and close times read the optional department and fall back when it is
 * null. Equality and hashing rest only on id, category and department, so two products that differ
 * in price or stock still compare equal.
 */
package com.taltelin.mobile.orderAhead.model

import android.os.Parcelable
import com.taltelin.mobile.orderAhead.common.Utils
import com.taltelin.mobile.orderAhead.provider.domain.model.ProductModel
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Product(
    var id: String,
    var name: String,
    var category: Category,
    var department: Department? = null,
    var departmentGroupId: String? = null,
    var upc: String? = null,
    var maxOrderAllow: Int = 0,
    var longDesc: String? = null,
    var shortDesc: String? = null,
    var servingSize: String? = null,
    var price: Double = 0.0,
    var specialPrice: Double = 0.0,
    var priceUnit: String = "",
    var isActive: Boolean = true,
    var isOutOfStock: Boolean = false,
    var calories: String? = null,
    var hasQuantity: Boolean = true,
    var hasWeight: Boolean = false,
    var hasThickness: Boolean = false,
    var hasVariant: Boolean = false,
    var isCake: Boolean = false,
    var isCakeBuilder: Boolean = false,
    var isIngredientFlexible: Boolean = false,
    var hasIngredient: Boolean = false,
    var cakeShape: ProductModel.CakeShape? = null,
    var imageLink150: String? = null,
    var imageLink300: String? = null,
    var imageLink600: String? = null,
    var imageLink700: String? = null,
    var imageLink1024: String? = null,
    var isPriceChange: Boolean = false,
    var isAvailableAtStore: Boolean = false,
    var variantGroup: VariantGroup? = null
) : Parcelable {

    /**
     * A special price of exactly 0.0 means there is no special price.
     */
    fun isSpecialPriceAvailable() = specialPrice != 0.0

    /**
     * For example, price 5.0 with specialPrice 3.5 yields 3.5, and with specialPrice 0.0 yields
     * 5.0.
     */
    fun getEffectivePrice() = if (isSpecialPriceAvailable()) specialPrice else price

    /**
     * When both parts are present, they are joined by a newline, so "Fresh" and "Baked daily" give
     * "Fresh\nBaked daily"; when neither is present, the result is null.
     */
    fun getDescription(): String? {
        return when {
            shortDesc != null && longDesc != null -> "$shortDesc\n$longDesc"
            longDesc != null -> longDesc
            shortDesc == null -> null
            else -> shortDesc
        }
    }

    /**
     * A product with no department is never available, even when it is active and in stock.
     */
    fun isAvailable(): Boolean = (isActive && !isOutOfStock) && (department?.isOpen() ?: false)

    fun maxAllowQuantityPerOrder() = maxOrderAllow * 2

    fun getFormattedPrice() = Utils.getFormattedDoubleValue(price)

    fun getFormattedSpecialPrice() = Utils.getFormattedDoubleValue(specialPrice)

    /**
     * Without a department, 0L is passed to the formatter.
     */
    fun getDepartmentOpenTime(timeFormat: String = DISPLAY_TIME_FORMAT) =
        Utils.formatDate(department?.firstTimeSlot ?: 0L, timeFormat)

    fun getDepartmentCloseTime(timeFormat: String = DISPLAY_TIME_FORMAT) =
        Utils.formatDate(department?.cutOffTime ?: 0L, timeFormat)

    fun getDepartmentId() = department?.id ?: ""

    /**
     * Ordered from the largest size to the smallest, with missing links dropped.
     */
    fun getImageLinks() = arrayListOf(
        imageLink1024,
        imageLink700,
        imageLink600,
        imageLink300,
        imageLink150
    ).filterNotNull()

    override fun equals(other: Any?): Boolean {
        // Any non-Product argument, null included, is never equal.
        if (other !is Product) return false
        // Must use the same fields as hashCode so that equal products hash alike.
        return (id == other.id && department == other.department && category == other.category)
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + category.hashCode()
        result = 31 * result + (department?.hashCode() ?: 0)
        return result
    }

    companion object {
        private const val DISPLAY_TIME_FORMAT = "h:mm a"
    }
}
