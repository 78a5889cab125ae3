package com.taltelin.mobile.orderAhead.provider.domain.model

import androidx.room.PrimaryKey

/**
 * @description data class representing product item model
 */
data class ProductModel(
  @PrimaryKey var id: String = "",
  var name: String = "",
  var categoryModel: CategoryModel = CategoryModel(id = "", name = ""),
  var departmentId: String = "",
  var departmentGroupId: String? = null,
  var upc: String? = null,
  var maxOrderAllow: Int = 0,
  var longDesc: String? = null,
  var shortDesc: String? = null,
  var servingSize: String? = null,
  var price: Double = NO_PRICE,
  var specialPrice: Double = NO_PRICE,
  var priceUnit: String = "",
  var isActive: Boolean = true,
  var isOutOfStock: Boolean = false,
  var calories: String? = null,
  var hasQuantity: Boolean = false,
  var hasWeight: Boolean = false,
  var hasThickness: Boolean = false,
  var hasVariant: Boolean = false,
  var isCake: Boolean = false,
  var isCakeBuilder: Boolean = false,
  var isIngredientFlexible: Boolean = false,
  var hasIngredient: Boolean = false,
  var cakeShape: CakeShape? = null,
  var imageLink150: String? = null,
  var imageLink300: String? = null,
  var imageLink600: String? = null,
  var imageLink700: String? = null,
  var imageLink1024: String? = null,
  var bannerImageLink: String? = null,
  var isPriceChange: Boolean = false,
  var isAvailableAtStore: Boolean = true,
  var variantGroup: VariantGroupModel? = null
): BaseModel() {

  val isAvailable: Boolean
    get() {
      // Available only when active and in stock; isAvailableAtStore is not consulted.
      return isActive && !isOutOfStock
    }

  val effectivePrice: Double
    get() {
      // NO_PRICE (0.0) in specialPrice means no special price, so a special price of exactly 0.0
      // falls back to price.
      return if (isSpecialPriceAvailable()) specialPrice else price
    }

  private fun isSpecialPriceAvailable(): Boolean {
    return specialPrice != NO_PRICE
  }

  fun maxAllowQuantityPerOrder(): Int {
    // Doubles maxOrderAllow, so a product with maxOrderAllow of 3 allows 6 per order and the
    // default of 0 allows none.
    return maxOrderAllow * 2
  }

  /**
   * A product equals itself; two products are equal when both have hasQuantity set and id,
   * departmentId and categoryModel match, so one sold by weight never merges with another.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ProductModel) return false
    return this.hasQuantity && other.hasQuantity && this.id == (other.id) && this.departmentId == (other.departmentId)
      && this.categoryModel == (other.categoryModel)
  }

  /**
   * Combines the same three fields equals compares, so products equal under equals hash alike.
   */
  override fun hashCode(): Int {
    var result = id.hashCode()
    result = 31 * result + categoryModel.hashCode()
    result = 31 * result + departmentId.hashCode()
    return result
  }

  companion object {
    const val NO_PRICE: Double = 0.0
    const val DEFAULT_PRICE_UNIT: String = "each"

  }

  /**
   * enum representing Cake Shape
   *
   * @param apiValue Shape API value
   */
  enum class CakeShape(val apiValue: String) {
    ROUND("round"), RECTANGLE("rectangle")
  }
}
