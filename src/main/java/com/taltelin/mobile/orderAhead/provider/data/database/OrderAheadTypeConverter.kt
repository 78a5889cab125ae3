/*
 * Converts the cart row's nested models to and from text with one Gson instance shared through a
 * private companion. Each from/to pair mirrors the other, so a value written by fromX reads back
 * through toX with the same fields. The weight, thickness, variant, variant group and cake shape
 * pairs pass null straight through. The ingredient groups and category pairs take and return
 * non-null values.
 */
package com.taltelin.mobile.orderAhead.provider.data.database

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.taltelin.mobile.orderAhead.provider.domain.model.CategoryModel
import com.taltelin.mobile.orderAhead.provider.domain.model.IngredientGroupModel
import com.taltelin.mobile.orderAhead.provider.domain.model.ProductModel
import com.taltelin.mobile.orderAhead.provider.domain.model.ThicknessModel
import com.taltelin.mobile.orderAhead.provider.domain.model.VariantGroupModel
import com.taltelin.mobile.orderAhead.provider.domain.model.VariantModel
import com.taltelin.mobile.orderAhead.provider.domain.model.WeightModel

/**
 * Stores a cart product's nested models in the cart table's text columns as JSON; a cake shape
 * as its name.
 */
class OrderAheadTypeConverter {

    /**
     * The value?.let pattern maps a null model to a null column and leaves JSON only for present
     * values.
     */
    @TypeConverter
    fun fromWeight(value: WeightModel?): String? = value?.let { gson.toJson(it) }

    @TypeConverter
    fun toWeight(value: String?): WeightModel? = value?.let { gson.fromJson(it, WeightModel::class.java) }

    @TypeConverter
    fun fromThickness(value: ThicknessModel?): String? = value?.let { gson.toJson(it) }

    @TypeConverter
    fun toThickness(value: String?): ThicknessModel? = value?.let { gson.fromJson(it, ThicknessModel::class.java) }

    @TypeConverter
    fun fromVariant(value: VariantModel?): String? = value?.let { gson.toJson(it) }

    @TypeConverter
    fun toVariant(value: String?): VariantModel? = value?.let { gson.fromJson(it, VariantModel::class.java) }

    @TypeConverter
    fun fromVariantGroup(value: VariantGroupModel?): String? = value?.let { gson.toJson(it) }

    @TypeConverter
    fun toVariantGroup(value: String?): VariantGroupModel? =
        value?.let { gson.fromJson(it, VariantGroupModel::class.java) }

    /**
     * Serializes the whole list as one JSON array in a single text column.
     */
    @TypeConverter
    fun fromIngredientGroups(value: List<IngredientGroupModel>): String = gson.toJson(value)

    /**
     * Because generic types are erased at runtime, the TypeToken supplies the element type, and
     * Gson builds an ArrayList of IngredientGroupModel.
     */
    @TypeConverter
    fun toIngredientGroups(value: String): List<IngredientGroupModel> =
        gson.fromJson(value, object : TypeToken<ArrayList<IngredientGroupModel>>() {}.type)

    @TypeConverter
    fun fromCategory(value: CategoryModel): String = gson.toJson(value)

    @TypeConverter
    fun toCategory(value: String): CategoryModel = gson.fromJson(value, CategoryModel::class.java)

    /**
     * Stores only the constant's name, so renaming a CakeShape constant makes rows already stored
     * unreadable.
     */
    @TypeConverter
    fun fromCakeShape(value: ProductModel.CakeShape?): String? = value?.name

    /**
     * valueOf throws IllegalArgumentException for a name that matches no constant.
     */
    @TypeConverter
    fun toCakeShape(value: String?): ProductModel.CakeShape? = value?.let { ProductModel.CakeShape.valueOf(it) }

    private companion object {
        /**
         * A single Gson instance is shared by every converter instance and every call.
         */
        val gson = Gson()
    }
}
