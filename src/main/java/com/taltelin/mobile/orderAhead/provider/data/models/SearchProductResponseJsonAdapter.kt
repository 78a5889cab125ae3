/*
 * Converts product search results between JSON objects with capitalized keys and
 * SearchProductResponse instances using Moshi. The class keeps one delegate adapter per value
 * type, all built from the Moshi instance passed in, and both directions walk the same 33 keys in
 * the same order. fromJson gathers each value into a local and records in two bitmasks which
 * optional values were present. It then calls the class's default-argument constructor by
 * reflection, so absent values take their declared defaults. That constructor is looked up on
 * first use and cached in a volatile field, while toJson writes all 33 keys back with no masking.
 */
package com.taltelin.mobile.orderAhead.provider.data.models

import com.taltelin.mobile.typeadapters.EmptyStringToNull
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Every delegate adapter is resolved when this object is constructed, so a type Moshi cannot build
 * an adapter for fails here rather than during the first parse.
 */
class SearchProductResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SearchProductResponse>() {
    /**
     * The position of each name in this list is the index that selectName returns in fromJson. The
     * when branches 0 to 32, the mask bits and the constructor argument order all follow it, so
     * inserting or reordering a key shifts every branch after it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "ProductId", "ProductName", "CategoryId", "DepartmentGroupId", "DepartmentId",
        "DepartmentGroups", "ShortDesc", "LongDesc", "Active", "DepartmentBannerImage", "Image150",
        "Image300", "Image600", "Image800", "Image1024", "Calories", "DropDownForIngredients",
        "IsCakeMessage", "CakeBuilder", "IsPricingVaries", "MaxOrderAllow", "OutOfStock",
        "CakeShape", "Price", "SpecialPrice", "PriceUnit", "ServingSize", "Quantity", "Thickness",
        "Weight", "Ingredients", "UPC", "VariantGroups"
    )

    /**
     * The third argument only names the field in Moshi's lookup error messages. The same String
     * adapter serves all four required string keys, and the null checks that make them required
     * are done in fromJson.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Same String type with no qualifier as stringAdapter. The only difference is that callers
     * keep a null result instead of rejecting it.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "departmentGroupId")

    /**
     * Reads the nested object under DepartmentGroups, yielding null when the JSON value is null.
     */
    private val nullableDepartmentGroupResponseAdapter: JsonAdapter<DepartmentGroupResponse?> =
        moshi.adapter(
            DepartmentGroupResponse::class.java,
            emptySet(),
            "departmentGroup"
        )

    @field:EmptyStringToNull
    private val nullableStringAtEmptyStringToNullAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            Types.getFieldJsonQualifierAnnotations(
                SearchProductResponseJsonAdapter::class.java,
                "nullableStringAtEmptyStringToNullAdapter"
            ),
            "shortDesc"
        )

    /**
     * All Boolean properties here are non-null, so fromJson turns a null result from this adapter
     * into an unexpectedNull error.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "isActive")

    /**
     * Used only for MaxOrderAllow. As with the Boolean and Double adapters, fromJson rejects a
     * JSON null for it.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "maxOrderAllow")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(), "price")

    /**
     * Ingredients is decoded as a list of untyped values, so each element comes back as whatever
     * Moshi's built-in object handling produces, such as maps, lists, strings, doubles or
     * booleans.
     */
    private val listOfAnyAdapter: JsonAdapter<List<Any>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Any::class.java), emptySet(), "ingredient")

    /**
     * VariantGroups is read as a single VariantGroupResponse object, or null.
     */
    private val nullableVariantGroupResponseAdapter: JsonAdapter<VariantGroupResponse?> =
        moshi.adapter(VariantGroupResponse::class.java, emptySet(), "variantGroupResponse")

    @Volatile
    private var constructorRef: Constructor<SearchProductResponse>? = null

    /**
     * 43 is only the builder's starting capacity; the text is fixed.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("SearchProductResponse").append(')')
    }

    /**
     * Reads one JSON object into a SearchProductResponse. Names missing from options are skipped
     * together with their values, and a name repeated in the input overwrites the earlier value.
     * The required strings ProductId, ProductName, CategoryId and DepartmentId clear no mask bit
     * and are checked only once the loop ends.
     */
    override fun fromJson(reader: JsonReader): SearchProductResponse {
        var id: String? = null
        var name: String? = null
        var categoryId: String? = null
        var departmentGroupId: String? = null
        var departmentId: String? = null
        var departmentGroup: DepartmentGroupResponse? = null
        var shortDescription: String? = null
        var longDescription: String? = null
        var isActive: Boolean = false
        var bannerImage: String? = null
        var imageLink150: String? = null
        var imageLink300: String? = null
        var imageLink600: String? = null
        var imageLink700: String? = null
        var imageLink1024: String? = null
        var calories: String? = null
        var isIngredientFlexible: Boolean = false
        var isCake: Boolean = false
        var isCakeBuilder: Boolean = false
        var hasVariant: Boolean = false
        var maxOrderAllow: Int = 0
        var isOutOfStock: Boolean = false
        var cakeShape: String? = null
        var price: Double = 0.0
        var specialPrice: String? = null
        var priceUnit: String? = null
        var servingSize: String? = null
        var hasQuantity: Boolean = false
        var hasThickness: Boolean = false
        var hasWeight: Boolean = false
        var ingredient: List<Any>? = null
        var upc: String? = null
        var variantGroupResponse: VariantGroupResponse? = null
        // A cleared bit marks a parameter read from JSON; set bits make the constructor use its default.
        var mask0 = -1
        // mask1 covers constructor parameters beyond the first 32; here only VariantGroups uses
        // it, at bit 0.
        var mask1 = -1
        // beginObject throws if the next token is not an object, so a top-level JSON null fails
        // here unless the adapter is wrapped with nullSafe().
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returned -1 for an unknown key, so both the name and its value
                    // are consumed to keep the reader aligned.
                    reader.skipName()
                    reader.skipValue()
                }

                // A JSON null for a required key throws at once, naming both the property and the
                // JSON key; an absent key is caught later by missingProperty.
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "ProductId", reader)

                1 -> name = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "ProductName", reader)

                2 -> categoryId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("categoryId", "CategoryId", reader)

                3 -> {
                    departmentGroupId = nullableStringAdapter.fromJson(reader)
                    // Worked example: 4294967287 is 0xFFFFFFF7, so the and clears only bit 3,
                    // which matches option index 3 and parameter departmentGroupId. Every later
                    // branch clears the bit equal to its own index, for example 4294967231
                    // (0xFFFFFFBF) for index 6.
                    mask0 = mask0 and 4294967287L.toInt()
                }

                4 -> departmentId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("departmentId", "DepartmentId", reader)

                5 -> {
                    departmentGroup = nullableDepartmentGroupResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 4294967263L.toInt()
                }

                6 -> {
                    shortDescription = nullableStringAtEmptyStringToNullAdapter.fromJson(reader)
                    mask0 = mask0 and 4294967231L.toInt()
                }

                7 -> {
                    longDescription = nullableStringAtEmptyStringToNullAdapter.fromJson(reader)
                    mask0 = mask0 and 4294967167L.toInt()
                }

                // Primitive locals start as false, 0 or 0.0 only as placeholders. If the key is
                // absent, the bit stays set and the constructor default is used instead of that
                // placeholder.
                8 -> {
                    isActive = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isActive", "Active", reader
                    )
                    mask0 = mask0 and 4294967039L.toInt()
                }

                9 -> {
                    bannerImage = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4294966783L.toInt()
                }

                10 -> {
                    imageLink150 = nullableStringAtEmptyStringToNullAdapter.fromJson(reader)
                    mask0 = mask0 and 4294966271L.toInt()
                }

                11 -> {
                    imageLink300 = nullableStringAtEmptyStringToNullAdapter.fromJson(reader)
                    mask0 = mask0 and 4294965247L.toInt()
                }

                12 -> {
                    imageLink600 = nullableStringAtEmptyStringToNullAdapter.fromJson(reader)
                    mask0 = mask0 and 4294963199L.toInt()
                }

                13 -> {
                    imageLink700 = nullableStringAtEmptyStringToNullAdapter.fromJson(reader)
                    mask0 = mask0 and 4294959103L.toInt()
                }

                14 -> {
                    imageLink1024 = nullableStringAtEmptyStringToNullAdapter.fromJson(reader)
                    mask0 = mask0 and 4294950911L.toInt()
                }

                15 -> {
                    calories = nullableStringAtEmptyStringToNullAdapter.fromJson(reader)
                    mask0 = mask0 and 4294934527L.toInt()
                }

                16 -> {
                    isIngredientFlexible = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "isIngredientFlexible",
                            "DropDownForIngredients",
                            reader
                        )
                    mask0 = mask0 and 4294901759L.toInt()
                }

                17 -> {
                    isCake = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isCake", "IsCakeMessage", reader
                    )
                    mask0 = mask0 and 4294836223L.toInt()
                }

                18 -> {
                    isCakeBuilder = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isCakeBuilder", "CakeBuilder", reader)
                    mask0 = mask0 and 4294705151L.toInt()
                }

                19 -> {
                    hasVariant = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "hasVariant", "IsPricingVaries", reader
                    )
                    mask0 = mask0 and 4294443007L.toInt()
                }

                20 -> {
                    maxOrderAllow = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "maxOrderAllow", "MaxOrderAllow", reader
                    )
                    mask0 = mask0 and 4293918719L.toInt()
                }

                21 -> {
                    isOutOfStock = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isOutOfStock", "OutOfStock", reader
                    )
                    mask0 = mask0 and 4292870143L.toInt()
                }

                22 -> {
                    cakeShape = nullableStringAtEmptyStringToNullAdapter.fromJson(reader)
                    mask0 = mask0 and 4290772991L.toInt()
                }

                23 -> {
                    price = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "price", "Price", reader
                    )
                    mask0 = mask0 and 4286578687L.toInt()
                }

                24 -> {
                    specialPrice = nullableStringAtEmptyStringToNullAdapter.fromJson(reader)
                    mask0 = mask0 and 4278190079L.toInt()
                }

                25 -> {
                    priceUnit = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4261412863L.toInt()
                }

                26 -> {
                    servingSize = nullableStringAtEmptyStringToNullAdapter.fromJson(reader)
                    mask0 = mask0 and 4227858431L.toInt()
                }

                27 -> {
                    hasQuantity = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "hasQuantity", "Quantity", reader
                    )
                    mask0 = mask0 and 4160749567L.toInt()
                }

                28 -> {
                    hasThickness = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "hasThickness", "Thickness", reader
                    )
                    mask0 = mask0 and 4026531839L.toInt()
                }

                29 -> {
                    hasWeight = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "hasWeight", "Weight", reader
                    )
                    mask0 = mask0 and 3758096383L.toInt()
                }

                // A JSON null under Ingredients throws. When the key is absent, ingredient stays
                // null and its set bit 30 makes the constructor use the default.
                30 -> {
                    ingredient = listOfAnyAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "ingredient", "Ingredients", reader
                    )
                    mask0 = mask0 and 3221225471L.toInt()
                }

                31 -> {
                    upc = nullableStringAdapter.fromJson(reader)
                    // 0x7fffffff is the Int with only bit 31 clear, so UPC takes the top bit and
                    // indices 0 to 31 fill mask0 exactly.
                    mask0 = mask0 and 0x7fffffff
                }

                32 -> {
                    variantGroupResponse = nullableVariantGroupResponseAdapter.fromJson(reader)
                    // Index 32 no longer fits in mask0, so it moves to mask1, where 4294967294
                    // (0xFFFFFFFE) clears bit 0.
                    mask1 = mask1 and 4294967294L.toInt()
                }
            }
        }
        // The hasNext loop has consumed every name and value, so endObject finds the closing
        // brace.
        reader.endObject()
        // The parameter list is the 33 property types in option order, with primitive classes for
        // Boolean, Int and Double. These are followed by the two Int masks and Moshi's
        // DEFAULT_CONSTRUCTOR_MARKER type, matching the synthetic constructor Kotlin emits for
        // default arguments. Any change to SearchProductResponse's constructor parameters must be
        // mirrored both here and in the newInstance arguments.
        val localConstructor: Constructor<SearchProductResponse> = this.constructorRef
            ?: SearchProductResponse::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                DepartmentGroupResponse::class.java,
                String::class.java,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                String::class.java,
                Double::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                List::class.java,
                String::class.java,
                VariantGroupResponse::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Required strings are checked in parameter order, so when several are absent the earliest
        // is reported; with ProductId and ProductName both missing, the error names id. The two
        // masks go in the slots after the 33 values, and the trailing null fills the marker slot.
        return localConstructor.newInstance(
            id ?: throw Util.missingProperty("id", "ProductId", reader),
            name ?: throw Util.missingProperty("name", "ProductName", reader),
            categoryId ?: throw Util.missingProperty(
                "categoryId", "CategoryId", reader
            ),
            departmentGroupId,
            departmentId ?: throw Util.missingProperty(
                "departmentId", "DepartmentId", reader
            ),
            departmentGroup,
            shortDescription,
            longDescription,
            isActive,
            bannerImage,
            imageLink150,
            imageLink300,
            imageLink600,
            imageLink700,
            imageLink1024,
            calories,
            isIngredientFlexible,
            isCake,
            isCakeBuilder,
            hasVariant,
            maxOrderAllow,
            isOutOfStock,
            cakeShape,
            price,
            specialPrice,
            priceUnit,
            servingSize,
            hasQuantity,
            hasThickness,
            hasWeight,
            ingredient,
            upc,
            variantGroupResponse,
            mask0,
            mask1,
            null
        )
    }

    /**
     * Writes the keys in the same order as options. Nullable values are passed to their adapters
     * as null, and whether the name and a null then appear in the output depends on the writer's
     * serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: SearchProductResponse?) {
        // Follows Moshi's convention that a plain adapter rejects null; nullSafe() wraps it to
        // write JSON null instead.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        // beginObject has opened the object, so each name call must be followed by exactly one
        // value write before the next name.
        writer.name("ProductId")
        stringAdapter.toJson(writer, value.id)

        writer.name("ProductName")
        stringAdapter.toJson(writer, value.name)

        writer.name("CategoryId")
        stringAdapter.toJson(writer, value.categoryId)

        writer.name("DepartmentGroupId")
        nullableStringAdapter.toJson(writer, value.departmentGroupId)

        writer.name("DepartmentId")
        stringAdapter.toJson(writer, value.departmentId)

        writer.name("DepartmentGroups")
        nullableDepartmentGroupResponseAdapter.toJson(writer, value.departmentGroup)

        writer.name("ShortDesc")
        // The same qualified adapter as in fromJson is used here, so the EmptyStringToNull
        // handling applies to these keys in both directions.
        nullableStringAtEmptyStringToNullAdapter.toJson(writer, value.shortDesc)

        writer.name("LongDesc")
        nullableStringAtEmptyStringToNullAdapter.toJson(writer, value.longDesc)

        writer.name("Active")
        // A primitive Boolean is boxed for the adapter call; it is never null here, so the
        // non-null Boolean adapter always has a value to write.
        booleanAdapter.toJson(
            writer, value.isActive
        )

        writer.name("DepartmentBannerImage")
        nullableStringAdapter.toJson(writer, value.bannerImage)

        writer.name("Image150")
        nullableStringAtEmptyStringToNullAdapter.toJson(writer, value.imageLink150)

        writer.name("Image300")
        nullableStringAtEmptyStringToNullAdapter.toJson(writer, value.imageLink300)

        writer.name("Image600")
        nullableStringAtEmptyStringToNullAdapter.toJson(writer, value.imageLink600)

        writer.name("Image800")
        nullableStringAtEmptyStringToNullAdapter.toJson(writer, value.imageLink700)

        writer.name("Image1024")
        nullableStringAtEmptyStringToNullAdapter.toJson(writer, value.imageLink1024)

        writer.name("Calories")
        nullableStringAtEmptyStringToNullAdapter.toJson(writer, value.calories)

        writer.name("DropDownForIngredients")
        booleanAdapter.toJson(
            writer, value.isIngredientFlexible
        )

        writer.name("IsCakeMessage")
        booleanAdapter.toJson(writer, value.isCake)

        writer.name("CakeBuilder")
        booleanAdapter.toJson(writer, value.isCakeBuilder)

        writer.name("IsPricingVaries")
        booleanAdapter.toJson(writer, value.hasVariant)

        writer.name("MaxOrderAllow")
        intAdapter.toJson(
            writer, value.maxOrderAllow
        )

        writer.name("OutOfStock")
        booleanAdapter.toJson(
            writer, value.isOutOfStock
        )

        writer.name("CakeShape")
        nullableStringAtEmptyStringToNullAdapter.toJson(writer, value.cakeShape)

        writer.name("Price")
        doubleAdapter.toJson(
            writer, value.price
        )

        writer.name("SpecialPrice")
        nullableStringAtEmptyStringToNullAdapter.toJson(writer, value.specialPrice)

        writer.name("PriceUnit")
        nullableStringAdapter.toJson(writer, value.priceUnit)

        writer.name("ServingSize")
        nullableStringAtEmptyStringToNullAdapter.toJson(writer, value.servingSize)

        writer.name("Quantity")
        booleanAdapter.toJson(
            writer, value.hasQuantity
        )

        writer.name("Thickness")
        booleanAdapter.toJson(
            writer, value.hasThickness
        )

        writer.name("Weight")
        booleanAdapter.toJson(writer, value.hasWeight)

        // Each element is written by the adapter Moshi picks for that element's runtime type, so
        // the untyped list decoded in fromJson can be written back.
        writer.name("Ingredients")
        listOfAnyAdapter.toJson(writer, value.ingredient)

        writer.name("UPC")
        nullableStringAdapter.toJson(writer, value.upc)

        // VariantGroups is the last key, matching index 32 in options.
        writer.name("VariantGroups")
        nullableVariantGroupResponseAdapter.toJson(writer, value.variantGroupResponse)

        // Closes the object; a name left without a value before this call makes the writer throw.
        writer.endObject()
    }
}
