/*
 * Translates between the order-ahead network models and the app's domain models in both
 * directions, and turns failed calls into error-carrying domain objects. Incoming responses pass
 * through public convert overloads. Those delegate to private overloads for nested items, such as
 * department group to department, product to variant group to variant, and ingredient group to
 * ingredient. Outgoing requests are built the other way, from cart, customer and time-slot models.
 * Date and time strings are parsed with the fixed patterns in the companion object into epoch
 * milliseconds, and store hours depend on the device clock at the moment of conversion. The only
 * held state is the injected lafSelectors, which only the no-argument store overload reads.
 */
package com.taltelin.mobile.orderAhead.provider.data.repository.mappers

import com.taltelin.mobile.customer.profile.model.CustomerProfileEntity
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.orderAhead.provider.data.models.ApiErrorResponse
import com.taltelin.mobile.orderAhead.provider.data.models.CartProductIdResponse
import com.taltelin.mobile.orderAhead.provider.data.models.CartProductRequest
import com.taltelin.mobile.orderAhead.provider.data.models.CartProductResponse
import com.taltelin.mobile.orderAhead.provider.data.models.CategoryResponse
import com.taltelin.mobile.orderAhead.provider.data.models.DepartmentGroupRequest
import com.taltelin.mobile.orderAhead.provider.data.models.DepartmentGroupResponse
import com.taltelin.mobile.orderAhead.provider.data.models.DepartmentResponse
import com.taltelin.mobile.orderAhead.provider.data.models.DepartmentSuccessResponse
import com.taltelin.mobile.orderAhead.provider.data.models.DivisionResponse
import com.taltelin.mobile.orderAhead.provider.data.models.DivisionSuccessResponse
import com.taltelin.mobile.orderAhead.provider.data.models.FailureResponse
import com.taltelin.mobile.orderAhead.provider.data.models.FreshDealsProductSuccessResponse
import com.taltelin.mobile.orderAhead.provider.data.models.IngredientGroupResponse
import com.taltelin.mobile.orderAhead.provider.data.models.IngredientResponse
import com.taltelin.mobile.orderAhead.provider.data.models.IngredientSuccessResponse
import com.taltelin.mobile.orderAhead.provider.data.models.OrderRequest
import com.taltelin.mobile.orderAhead.provider.data.models.OrderResponse
import com.taltelin.mobile.orderAhead.provider.data.models.OrderSuccessResponse
import com.taltelin.mobile.orderAhead.provider.data.models.OutageResponse
import com.taltelin.mobile.orderAhead.provider.data.models.OutageSuccessResponse
import com.taltelin.mobile.orderAhead.provider.data.models.ProductResponse
import com.taltelin.mobile.orderAhead.provider.data.models.ProductSuccessResponse
import com.taltelin.mobile.orderAhead.provider.data.models.SearchProductResponse
import com.taltelin.mobile.orderAhead.provider.data.models.SearchResponse
import com.taltelin.mobile.orderAhead.provider.data.models.StoreListResponse
import com.taltelin.mobile.orderAhead.provider.data.models.StoreListSuccessResponse
import com.taltelin.mobile.orderAhead.provider.data.models.StoreResponse
import com.taltelin.mobile.orderAhead.provider.data.models.StoreSuccessResponse
import com.taltelin.mobile.orderAhead.provider.data.models.TimeSlotAdvanceOrderSuccessResponse
import com.taltelin.mobile.orderAhead.provider.data.models.TimeSlotRequest
import com.taltelin.mobile.orderAhead.provider.data.models.TimeSlotSameDaySuccessResponse
import com.taltelin.mobile.orderAhead.provider.data.models.TimeUnit
import com.taltelin.mobile.orderAhead.provider.data.models.VariantGroupResponse
import com.taltelin.mobile.orderAhead.provider.data.models.VariantResponse
import com.taltelin.mobile.orderAhead.provider.domain.model.BaseModel
import com.taltelin.mobile.orderAhead.provider.domain.model.CartDepartmentGroupModel
import com.taltelin.mobile.orderAhead.provider.domain.model.CartProductModel
import com.taltelin.mobile.orderAhead.provider.domain.model.CategoryModel
import com.taltelin.mobile.orderAhead.provider.domain.model.CustomerModel
import com.taltelin.mobile.orderAhead.provider.domain.model.DateTimeSlotModel
import com.taltelin.mobile.orderAhead.provider.domain.model.DepartmentGroupModel
import com.taltelin.mobile.orderAhead.provider.domain.model.DepartmentModel
import com.taltelin.mobile.orderAhead.provider.domain.model.DepartmentWrapperModel
import com.taltelin.mobile.orderAhead.provider.domain.model.DivisionModel
import com.taltelin.mobile.orderAhead.provider.domain.model.DivisionWrapperModel
import com.taltelin.mobile.orderAhead.provider.domain.model.IngredientGroupModel
import com.taltelin.mobile.orderAhead.provider.domain.model.IngredientModel
import com.taltelin.mobile.orderAhead.provider.domain.model.IngredientWrapperModel
import com.taltelin.mobile.orderAhead.provider.domain.model.OrderAheadStoreModel
import com.taltelin.mobile.orderAhead.provider.domain.model.OrderModel
import com.taltelin.mobile.orderAhead.provider.domain.model.OrderWrapperModel
import com.taltelin.mobile.orderAhead.provider.domain.model.OutageModel
import com.taltelin.mobile.orderAhead.provider.domain.model.OutageWrapperModel
import com.taltelin.mobile.orderAhead.provider.domain.model.ProductModel
import com.taltelin.mobile.orderAhead.provider.domain.model.ProductWrapperModel
import com.taltelin.mobile.orderAhead.provider.domain.model.SearchModel
import com.taltelin.mobile.orderAhead.provider.domain.model.StoreWrapperModel
import com.taltelin.mobile.orderAhead.provider.domain.model.ThicknessModel
import com.taltelin.mobile.orderAhead.provider.domain.model.TimeSlotModel
import com.taltelin.mobile.orderAhead.provider.domain.model.VariantGroupModel
import com.taltelin.mobile.orderAhead.provider.domain.model.VariantModel
import com.taltelin.mobile.orderAhead.provider.domain.model.WeightModel
import com.taltelin.mobile.util.log.Log
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import okhttp3.HttpUrl
import okhttp3.ResponseBody
import retrofit2.HttpException

/**
 * Overloads all share the name convert, so Kotlin picks one by the static parameter type. A new
 * overload must not reuse an existing parameter type, and a call made with a supertype reaches a
 * different method.
 */
class OrderAheadDataMapper @Inject constructor(private val lafSelectors: LAFSelectors) {

    /**
     * Builds a bare BaseModel already marked SUCCESS, for results that carry nothing beyond their
     * status.
     */
    fun createDomainModel(): BaseModel {
        var domainModel = BaseModel()
        domainModel.status = BaseModel.Status.SUCCESS
        return domainModel
    }

    /**
     * Maps any exception onto a fresh instance of the requested BaseModel subclass, created
     * reflectively, so T needs an accessible no-argument constructor or newInstance throws. An
     * HTTP error with a response records its code and endpoint. Its errorType becomes API only
     * when the error body parses, for example a 404 with a readable JSON error body yields API
     * plus that body's apiCode and message. An IOException becomes NETWORK, and everything else,
     * including an HttpException without a response, becomes UNKNOWN. A null exception message is
     * stored as an empty string.
     */
    fun <T : BaseModel> convert(ex: Exception, clazz: Class<T>): T {
        var domainModel: T = clazz.newInstance()
        domainModel.status = BaseModel.Status.ERROR
        if (ex is HttpException) {
            val response = ex.response()
            if (response != null) {
                val errorBody = response.errorBody()
                domainModel.httpCode = response.code()
                // With no error body, or one that fails to parse, errorType is left at whatever
                // BaseModel starts with, while httpCode and endpoint are still set below.
                if (errorBody != null) {
                    // Reading the body consumes its stream, so this must be the only read of
                    // errorBody.
                    var errorResponse = getErrorResponse(errorBody)
                    if (errorResponse != null) {
                        domainModel.errorType = BaseModel.ErrorType.API
                        domainModel.apiCode = errorResponse.apiCode
                        domainModel.errorMessage = errorResponse.message
                    }
                }
                // The endpoint comes from the raw request of the failed response, so it names the
                // call that failed even when the body gave no details.
                domainModel.endPoint = getEndPoint(response.raw().request().url())
            } else {
                domainModel.errorType = BaseModel.ErrorType.UNKNOWN
                domainModel.errorMessage = ex.message ?: ""
            }
        } else if (ex is IOException) {
            domainModel.errorType = BaseModel.ErrorType.NETWORK
            domainModel.errorMessage = ex.message ?: ""
        } else {
            domainModel.errorType = BaseModel.ErrorType.UNKNOWN
            domainModel.errorMessage = ex.message ?: ""
        }

        return domainModel
    }

    /**
     * Get end point from url to be logged, i.e. the url without its host and https scheme
     */
    private fun getEndPoint(httpUrl: HttpUrl): String? {
        var endPoint: String? = null
        if (httpUrl.toString().isNotEmpty()) {
            endPoint = httpUrl.toString().replace(httpUrl.host(), "").replace("https://", "")
        }
        return endPoint
    }

    /**
     * Decodes the error body as a FailureResponse and returns its nested apiErrorResponse. Any
     * failure, whether malformed JSON, an I/O error while reading or a missing field, is logged
     * and turned into null. The caller treats null as "no API details".
     */
    private fun getErrorResponse(errorBody: ResponseBody): ApiErrorResponse? {
        var errorResponse: ApiErrorResponse? = null

        try {
            // A new Moshi instance with only built-in adapters is built on every call.
            // FailureResponse must therefore be decodable without custom adapters.
            val moshi = Moshi.Builder().build()
            val jsonAdapter: JsonAdapter<FailureResponse> = moshi.adapter(FailureResponse::class.java)

            val response = jsonAdapter.fromJson(errorBody.string())
            if (response != null) {
                errorResponse = response.apiErrorResponse
            }
        } catch (e: Exception) {
            Log.e(LOG_TAG, "ErrorResponse $e")
        }
        return errorResponse
    }

    /**
     * Converter method from StoreSuccessResponse to OrderAheadStoreModel
     * @return OrderAheadStoreModel
     */
    fun convert(response: StoreSuccessResponse): OrderAheadStoreModel {
        // Single-store response to store model. A null name becomes an empty string. latLng is
        // read as a list with latitude at index 0 and longitude at index 1, and a null list gives
        // 0.0 for both.
        return OrderAheadStoreModel(
                response.store.name ?: "",
                response.store.number,
                divisionCode = response.store.divisionCode,
                address = response.store.address,
                city = response.store.city,
                state = response.store.state,
                zipCode = response.store.zipCode,
                phone = response.store.phone,
                latitude = response.store.latLng?.get(0) ?: 0.0,
                longitude = response.store.latLng?.get(1) ?: 0.0,
                isNonKps = response.store.isNonKps
        )
    }

    /**
     * Converter method to store model form LAF API
     * @return OrderAheadStoreModel
     */
    fun convert(): OrderAheadStoreModel {
        // Builds the store model from the current location selection held by lafSelectors rather
        // than from a network response. Fields whose selector returns null keep the defaults of
        // OrderAheadStoreModel's no-argument constructor.
        val domainModel = OrderAheadStoreModel()
        val lafStoreId = lafSelectors.storeId()
        lafStoreId?.let {
            // flagshipId is the store id's own string form, while division and store number are
            // copied as separate fields from the same id.
            domainModel.flagshipId = lafStoreId.toString()
            domainModel.divisionCode = lafStoreId.division
            domainModel.number = lafStoreId.store
        }
        domainModel.name = lafSelectors.vanityName() ?: ""
        domainModel.address = lafSelectors.streetAddressOrPostalCode()
        domainModel.city = lafSelectors.city()
        domainModel.state = lafSelectors.stateCode()
        domainModel.zipCode = lafSelectors.postalCode()
        val latitudeAndLongitude = lafSelectors.getLocation()
        // Without a location both coordinates keep their default values.
        latitudeAndLongitude?.let {
            domainModel.latitude = latitudeAndLongitude.lat
            domainModel.longitude = latitudeAndLongitude.lng
        }
        return domainModel
    }


    /**
     * Departments keep the order in which the response lists them.
     */
    fun convert(response: DepartmentGroupResponse): DepartmentGroupModel {
        return DepartmentGroupModel(response.id, response.name, response.shortDesc, response.longDesc, response.leadDays,
                response.sortOrder, response.departmentList.map { convert(it) })
    }

    /**
     * Converts one department, turning its time strings and durations into milliseconds.
     * firstTimeSlot is parsed as HH:mm, which gives an offset on the first day of the epoch in the
     * default time zone, so "09:30" in UTC gives 34,200,000. The !! throws when parsing fails, and
     * a null cutOffTime becomes 0. Durations are minutes unless the option equals the hour api
     * value. For example, increment 2 with the hour option gives 2*60*1000*60 = 7,200,000 ms, and
     * a lead time of 30 minutes gives 1,800,000 ms.
     */
    private fun convert(response: DepartmentResponse): DepartmentModel {
        return DepartmentModel(response.id, response.name, response.description,
                parseDate(response.firstTimeSlot, TIME_FORMAT)!!,
                if (response.cutOffTime != null) parseDate(response.cutOffTime, TIME_FORMAT)!! else 0,
                response.slotIncrementTime * 60 * 1000L * (if (response.incrementTimeOption == TimeUnit.HOUR.apiValue) 60 else 1),
                response.leadTime * 60 * 1000L * (if (response.leadTimeOption == TimeUnit.HOUR.apiValue) 60 else 1),
                response.sortOrder, response.imageLink150, response.imageLink300,
                response.imageLink600, response.imageLink700,
                response.imageLink1024, response.bannerImage,
                response.active)
    }


    /**
     * Groups whose department list is empty are dropped before conversion, so every group in the
     * wrapper has at least one department.
     */
    fun convert(response: DepartmentSuccessResponse): DepartmentWrapperModel {
        return DepartmentWrapperModel(
                response.departmentGroups
                        .filter { x -> x.departmentList.isNotEmpty() }
                        .map { convert(it) }
        )
    }

    /**
     * Product from a department or product listing. The category name is the placeholder
     * DEFAULT_CATEGORY_NAME until a caller replaces it. A weight-based product is never a quantity
     * item, never a cake and never has ingredients, whatever the other flags say. Variant data is
     * used only when the hasVariant flag is set and a variant group is present, and priceUnit
     * falls back to "each" and specialPrice to 0.0.
     */
    fun convert(response: ProductResponse): ProductModel {
        return ProductModel(
                response.id,
                response.name,
                categoryModel = CategoryModel(response.categoryId, DEFAULT_CATEGORY_NAME),
                departmentId = response.departmentId,
                departmentGroupId = response.departmentGroupId,
                upc = response.upc,
                maxOrderAllow = response.maxOrderAllow,
                longDesc = response.longDesc,
                shortDesc = response.shortDesc,
                servingSize = response.servingSize,
                price = response.price,
                specialPrice = response.specialPrice?.toDouble() ?: 0.0,
                priceUnit = response.priceUnit ?: "each",
                isActive = response.isActive,
                isOutOfStock = response.isOutOfStock,
                calories = response.calories,
                hasQuantity = !response.hasWeight,
                hasWeight = response.hasWeight,
                hasThickness = response.hasThickness,
                hasVariant = response.hasVariant && response.variantGroupResponse != null,
                isCake = response.isCake && !response.hasWeight,
                isCakeBuilder = response.isCakeBuilder,
                isIngredientFlexible = response.isIngredientFlexible,
                hasIngredient = !response.hasWeight && response.ingredient.isNotEmpty(),
                cakeShape = response.cakeShape?.let { convert(it) },
                imageLink150 = response.imageLink150,
                imageLink300 = response.imageLink300,
                imageLink600 = response.imageLink600,
                imageLink700 = response.imageLink700,
                imageLink1024 = response.imageLink1024,
                variantGroup = if (response.hasVariant && response.variantGroupResponse != null)
                    convert(response.variantGroupResponse!!) else null
        )
    }

    /**
     * Convert CartProductResponse to CartProductModel
     * @param response to be converted
     * @param weights weight selected in cart products
     * @return CartProductModel, with inner product
     */
    fun convert(response: CartProductResponse, weights: List<WeightModel> = ArrayList()): CartProductModel {
        // Rebuilds a cart line from the server. Here the product flags come from what the line
        // actually holds rather than from the API's has flags: hasWeight when a weight is present,
        // hasThickness when a thickness is present, hasVariant when the chosen variant was found,
        // and hasIngredient when any non-empty ingredient group remains. The weights list lets a
        // matching existing WeightModel be reused, and with the default empty list every weight
        // becomes a new WeightModel.
        val priceUnit = response.priceUnit ?: "each"
        val weight = response.weight?.let {
            val weightValue = it.toFloat()
            // Matching uses exact float equality, so "1.5" parsed to 1.5f reuses a weight whose
            // value is 1.5f. Any value without an exact match becomes a new WeightModel built from
            // that value.
            weights.firstOrNull { weightItem -> weightItem.value == weightValue }
                    ?: WeightModel("", weightValue, true)
        }
        val thicknessModel = response.thickness?.let { ThicknessModel(it, true) }
        // Picks the variant whose id equals variantId from the converted group. The result is null
        // when no id was sent, when the group is missing, unnamed or empty, or when no variant has
        // that id.
        val variantGroupModel = if (response.variantId != null) {
            response.variantGroupResponse?.let { convert(it) }?.variants?.firstOrNull { it.id == response.variantId }
        } else null
        // Ingredient groups with no ingredients are dropped, and hasIngredient below is derived
        // from what remains.
        val ingredientGroupModels = response.ingredient.filter { it.ingredients.isNotEmpty() }.map { convert(it) }
        return CartProductModel(
                product = ProductModel(
                        response.id,
                        response.name,
                        CategoryModel(response.categoryId),
                        response.departmentId,
                        response.departmentGroupId ?: "",
                        response.upc,
                        response.maxOrderAllow,
                        response.longDesc,
                        response.shortDesc,
                        response.servingSize,
                        response.price,
                        response.specialPrice?.toDouble() ?: 0.0,
                        priceUnit,
                        response.isActive,
                        response.isOutOfStock,
                        response.calories,
                        hasQuantity = weight == null,
                        hasWeight = weight != null,
                        hasThickness = thicknessModel != null,
                        hasVariant = variantGroupModel != null,
                        isIngredientFlexible = response.isIngredientFlexible,
                        imageLink150 = response.imageLink150,
                        imageLink300 = response.imageLink300,
                        imageLink600 = response.imageLink600,
                        imageLink700 = response.imageLink700,
                        imageLink1024 = response.imageLink1024,
                        cakeShape = response.cakeShape?.let { convert(it) },
                        hasIngredient = ingredientGroupModels.isNotEmpty(),
                        isAvailableAtStore = response.isAvailableAtStore,
                        variantGroup = response.variantGroupResponse?.let { convert(it) }
                ),
                quantity = response.quantity,
                weight = weight,
                thickness = thicknessModel,
                variant = variantGroupModel,
                ingredientGroups = ingredientGroupModels,
                instruction = response.instructions,
                cakeMessage = response.cakeMessage
        )
    }

    /**
     * Only an exact match of ROUND's api value gives ROUND. Every other string, including unknown
     * ones, maps to RECTANGLE.
     */
    private fun convert(response: String): ProductModel.CakeShape {
        return if (response == ProductModel.CakeShape.ROUND.apiValue)
            ProductModel.CakeShape.ROUND
        else ProductModel.CakeShape.RECTANGLE
    }

    fun convert(categoryResponse: CategoryResponse): CategoryModel {
        return CategoryModel(
                id = categoryResponse.id,
                name = categoryResponse.name
        )
    }

    /**
     * A null special price becomes 0.0. The regular price is converted to Double without a
     * fallback.
     */
    private fun convert(variantResponse: VariantResponse): VariantModel {
        return VariantModel(
                id = variantResponse.id,
                name = variantResponse.name,
                price = variantResponse.price.toDouble(),
                specialPrice = variantResponse.specialPrice?.toDouble() ?: 0.0,
                sortOrder = variantResponse.sortOrder,
                isDefault = variantResponse.isDefault
        )
    }

    /**
     * Flattens the category-to-products tree into one list in category order, then product order.
     * The apply block replaces each product's placeholder category with its enclosing category, so
     * category id and name come from the category entry. The wrapper is marked SUCCESS explicitly.
     */
    fun convert(response: ProductSuccessResponse): ProductWrapperModel {
        val domainModel = ProductWrapperModel(
                response.categories.map { categoryProductResponse ->
                    categoryProductResponse.products.map { productResponse ->
                        convert(productResponse).apply {
                            categoryModel = convert(categoryProductResponse)
                        }
                    }
                }.flatten()
        )
        domainModel.status = BaseModel.Status.SUCCESS
        return domainModel
    }

    /**
     * Returns null unless the group has a name and at least one variant. Callers must handle null
     * even when the product's API flag claims variants.
     */
    private fun convert(variantGroupResponse: VariantGroupResponse): VariantGroupModel? {
        return if (variantGroupResponse.name != null && variantGroupResponse.variantsResponse.isNotEmpty())
            VariantGroupModel(
                    name = variantGroupResponse.name!!,
                    variants = variantGroupResponse.variantsResponse.map { convert(it) }) else null
    }

    /**
     * A null multiSelectLimit becomes 0, and an unrecognised or null cake part leaves cakePart
     * null.
     */
    fun convert(response: IngredientGroupResponse): IngredientGroupModel {
        return IngredientGroupModel(
                id = response.id,
                name = response.name,
                isRequired = response.isRequired,
                isMultiSelectable = response.isMultiSelectable,
                multiSelectLimit = response.multiSelectLimit?.toInt() ?: 0,
                isActive = response.isActive,
                cakePart = response.cakePart?.let { getCakePart(it) },
                ingredientModels = response.ingredients.map { convert(it) }
        )
    }

    /**
     * Compares the string against each CakePart api value in turn and returns the first exact
     * match. Any other string yields null.
     */
    private fun getCakePart(response: String): IngredientGroupModel.CakePart? {
        if (response == IngredientGroupModel.CakePart.CAKE_FLAVOR.apiValue)
            return IngredientGroupModel.CakePart.CAKE_FLAVOR
        if (response == IngredientGroupModel.CakePart.BASE.apiValue)
            return IngredientGroupModel.CakePart.BASE
        if (response == IngredientGroupModel.CakePart.TOP_BORDER.apiValue)
            return IngredientGroupModel.CakePart.TOP_BORDER
        if (response == IngredientGroupModel.CakePart.BOTTOM_BORDER.apiValue)
            return IngredientGroupModel.CakePart.BOTTOM_BORDER
        if (response == IngredientGroupModel.CakePart.BALLOON.apiValue)
            return IngredientGroupModel.CakePart.BALLOON
        if (response == IngredientGroupModel.CakePart.ROSE.apiValue)
            return IngredientGroupModel.CakePart.ROSE
        return if (response == IngredientGroupModel.CakePart.MESSAGE.apiValue) IngredientGroupModel.CakePart.MESSAGE else null
    }

    /**
     * A null price becomes 0.0. All other fields are copied as they come.
     */
    private fun convert(response: IngredientResponse): IngredientModel {
        return IngredientModel(
                id = response.id,
                name = response.name,
                isDefault = response.isDefault,
                calories = response.calories,
                price = response.price?.toDouble() ?: 0.0,
                isOutOfStock = response.isOutOfStock,
                helpText = response.helpText,
                colorCode = response.colorCode
        )
    }

    /**
     * Only the groups inside successResponse are converted, keeping their order.
     */
    fun convert(response: IngredientSuccessResponse): IngredientWrapperModel {
        return IngredientWrapperModel(
                response.successResponse.ingredientGroupResponse.map { convert(it) }
        )
    }

    /**
     * Same-day slots, with the ASAP slot, when present, inserted at index 0 and flagged as ASAP.
     * Regular slots [a, b] with ASAP x give [x(ASAP), a, b]. The request builder for department
     * groups depends on this layout when it reads the slot after a selected ASAP slot.
     */
    fun convert(response: TimeSlotSameDaySuccessResponse): DateTimeSlotModel {
        val timeSlots = mutableListOf<TimeSlotModel>()
        timeSlots.addAll(response.timeSlots.map { TimeSlotModel(it) })
        response.asapTimeSlot?.let { timeSlots.add(0, TimeSlotModel(it, true)) }
        return DateTimeSlotModel(timeSlots = timeSlots)
    }

    /**
     * Advance-order slots use only the first date in the list. An unparseable date gives 0, and an
     * empty dates list makes first() throw NoSuchElementException.
     */
    fun convert(response: TimeSlotAdvanceOrderSuccessResponse): DateTimeSlotModel {
        return DateTimeSlotModel(parseDate(response.response.dates.first(), ADVANCE_ORDER_TIME_SLOT_DATE_FORMAT)
                ?: 0, response.response.timeSlots.map { TimeSlotModel(it) })
    }

    /**
     * The optional date in milliseconds is formatted as yyyy-MM-dd with Locale.US in the device's
     * default time zone. Null sends no date, and each cart model is turned into a product request.
     */
    fun convert(dateMills: Long? = null, models: List<CartProductModel>): TimeSlotRequest {
        val date = dateMills?.let { millis ->
            SimpleDateFormat(TIME_SLOT_REQUEST_DATE_FORMAT, Locale.US).format(millis)
        }
        return TimeSlotRequest(date, models.map { convert(it) })
    }

    /**
     * The reverse conversion carries only id, name and the ingredients. All other
     * IngredientGroupResponse fields take their constructor defaults.
     */
    private fun convert(model: IngredientGroupModel): IngredientGroupResponse {
        return IngredientGroupResponse(
                model.id,
                model.name,
                ingredients = model.ingredientModels.map { convert(it) }
        )
    }

    /**
     * The price is sent as the Double's string form, so 2.0 becomes "2.0".
     */
    private fun convert(model: IngredientModel): IngredientResponse {
        return IngredientResponse(
                id = model.id,
                name = model.name,
                price = model.price.toString()
        )
    }

    /**
     * Cart line to request. The weight is sent as the float's string form, so 1.5f becomes "1.5".
     * The price is the model's effectivePrice rather than the product's list price, and the
     * thickness is sent by name.
     */
    fun convert(model: CartProductModel): CartProductRequest {
        return CartProductRequest(
                productId = model.product.id,
                categoryId = model.product.categoryModel.id,
                departmentId = model.product.departmentId,
                quantity = model.quantity,
                weight = model.weight?.value?.toString(),
                instruction = model.instruction,
                ingredientGroups = model.ingredientGroups.map { convert(it) },
                cakeMessage = model.cakeMessage,
                price = model.effectivePrice.toString(),
                isCake = model.product.isCake,
                variantId = model.variant?.id,
                isVariant = model.product.hasVariant,
                thickness = model.thickness?.name
        )
    }

    /**
     * One order request holds the customer's details once and one department-group request per
     * cart group, in the given order.
     */
    fun convert(models: List<CartDepartmentGroupModel>, customerModel: CustomerModel): OrderRequest {
        return OrderRequest(
                customerModel.id,
                customerModel.name,
                customerModel.email,
                customerModel.mobileNumber,
                customerModel.loyaltyCard,
                customerModel.isSubscribeSMSNotification,
                customerModel.isSubscribeEmailNotification,
                orderDepartmentGroupReq = models.map {
                    convert(it)
                }

        )
    }

    /**
     * Turns a cart group's chosen date and slot into the request times. When the selected slot is
     * ASAP, its time goes in the ASAP field and the following slot supplies the order time. With
     * [ASAP, s1, s2], selecting 0 sends ASAP and s1, while selecting 2 sends no ASAP and s2. The
     * selected position must index timeSlots, and an ASAP selection needs a slot after it, or the
     * lookup throws IndexOutOfBoundsException.
     */
    fun convert(model: CartDepartmentGroupModel): DepartmentGroupRequest {
        val dateSlot = model.dateTimeSlot
        val selectedTimeSlavePosition = dateSlot.selectedTimeSlotPosition
        val selectedTimeSlot = dateSlot.timeSlots[selectedTimeSlavePosition]
        val asapTimeSlot = if (selectedTimeSlot.isASAP) selectedTimeSlot else null
        val orderSlot = if (selectedTimeSlot.isASAP)
            dateSlot.timeSlots[selectedTimeSlavePosition + 1]
        else selectedTimeSlot
        // The selected date is formatted as yyyy-MM-dd with Locale.US in the default time zone.
        return DepartmentGroupRequest(
                SimpleDateFormat(ORDER_CREATE_DATE_FORMAT, Locale.US).format(dateSlot.selectedDate),
                asapTimeSlot?.time,
                orderSlot.time,
                model.cartProducts.map { convert(it) }
        )
    }

    /**
     * Builds an order from a response that carries either a list of cart products or a single one.
     * The list wins when present, and its items are converted without the weights list, so each
     * weight becomes a new WeightModel. Only the single-product form uses the supplied weights.
     * The id falls back from id to orderId to an empty string.
     */
    fun convert(response: OrderResponse, weights: List<WeightModel> = ArrayList()): OrderModel {
        val products = ArrayList<CartProductModel>()
        if (response.cartProducts != null) {
            response.cartProducts?.forEach {
                products.add(convert(it))
            }
        } else response.cartProduct?.let {
            products.add(convert(it, weights))
        }
        return OrderModel(
                id = response.id ?: (response.orderId ?: ""),
                number = response.number,
                storeNumber = response.storeNo,
                pickUpDateTimeMills = parseDate(response.pickupDate, ORDER_PICK_UP_DATE_TIME)
                        ?: 0,
                orderStatus = convert(response.status),
                customerModel = CustomerModel(
                        response.customerId,
                        response.customerName,
                        mobilePhoneNumber = response.customerMobile,
                        email = response.customerEmail,
                        loyaltyCard = response.customerLoyaltyCard,
                        isSubscribeSMSNotification = response.customerSubscribeSMSNotification,
                        isSubscribeEmailNotification = response.customerSubscribeEmailNotification
                ),
                cartProducts = products
        )
    }


    /**
     * Builds a cart line that carries only the product id, with every other field at its default.
     */
    fun convert(response: CartProductIdResponse): CartProductModel {
        return CartProductModel(
                product = ProductModel(id = response.id)
        )
    }

    /**
     * Status codes 1, 2 and 3 map to PLACED, ACKNOWLEDGED and COMPLETED. Any other value,
     * including 0 or a negative number, maps to CANCELLED.
     */
    fun convert(response: Int): OrderModel.STATUS {
        return when (response) {
            1 -> OrderModel.STATUS.PLACED
            2 -> OrderModel.STATUS.ACKNOWLEDGED
            3 -> OrderModel.STATUS.COMPLETED
            else -> OrderModel.STATUS.CANCELLED

        }
    }

    fun convert(response: OrderSuccessResponse): OrderWrapperModel {
        return OrderWrapperModel(
                response.orders.map { orderResponse ->
                    convert(orderResponse)
                }
        )
    }

    /**
     * Converter method from OutageResponse to OutageModel
     * @return OutageModel
     */
    private fun convert(response: OutageResponse): OutageModel {
        // Unrecognised types become ERROR and unrecognised features become NONE. A missing
        // platform is treated as Android, and any other non-matching platform becomes OTHER.
        return OutageModel(
                id = response.id,
                message = response.message,
                type = when (response.type) {
                    OutageModel.TypeModel.WARNING.getApiValue() -> {
                        OutageModel.TypeModel.WARNING
                    }
                    OutageModel.TypeModel.APP_UPDATE.getApiValue() -> {
                        OutageModel.TypeModel.APP_UPDATE
                    }
                    OutageModel.TypeModel.WARNING_UPGRADE.getApiValue() -> {
                        OutageModel.TypeModel.WARNING_UPGRADE
                    }
                    else -> OutageModel.TypeModel.ERROR
                },
                feature = when (response.feature) {
                    OutageModel.FeatureModel.ALL.getApiValue() -> {
                        OutageModel.FeatureModel.ALL
                    }
                    OutageModel.FeatureModel.FRESH_APP.getApiValue() -> {
                        OutageModel.FeatureModel.FRESH_APP
                    }
                    else -> OutageModel.FeatureModel.NONE
                },
                version = response.version,
                platform = if (response.platform == null || response.platform == OutageModel.PlatformModel.ANDROID.getApiValue()) {
                    OutageModel.PlatformModel.ANDROID
                } else {
                    OutageModel.PlatformModel.OTHER
                },
                isForceUpdate = response.isForceUpdate
        )
    }

    /**
     * Converter method from OutageSuccessResponse to OutageWrapperModel
     * @return OutageWrapperModel
     */
    fun convert(response: OutageSuccessResponse): OutageWrapperModel {
        return OutageWrapperModel(
                response.outages.map { outageResponse ->
                    convert(outageResponse)
                }
        )
    }

    /**
     * Each list entry goes through the private StoreListResponse overload, which also computes
     * today's hours.
     */
    fun convert(response: StoreListSuccessResponse): StoreWrapperModel {
        var stores = response.stores.map { convert(it) }
        return StoreWrapperModel(stores)
    }

    /**
     * Converter method from StoreResponse to OrderAheadStoreModel
     * @return OrderAheadStoreModel
     */
    fun convert(response: StoreResponse): OrderAheadStoreModel {
        // A missing latLng becomes (0.0, 0.0). A list with fewer than two entries makes the index
        // read throw.
        val latLng = response.latLng ?: listOf(0.0, 0.0)
        return OrderAheadStoreModel(
                response.name ?: "",
                response.number,
                phone = response.phone,
                latitude = latLng[0],
                longitude = latLng[1],
                address = response.address,
                city = response.city,
                zipCode = response.zipCode,
                distance = response.distance?.toDouble() ?: 0.0,
                state = response.state,
                divisionCode = response.divisionCode
        )
    }

    /**
     * Converter method from CustomerProfileEntity to CustomerModel
     * @return CustomerModel
     */
    fun convert(customer: CustomerProfileEntity, customerId: String): CustomerModel {
        // Joins the first and last name with one space and trims the result. "Ann" with no last
        // name gives "Ann", and when both are missing the empty result is stored as a null name.
        var customerName = ""
        customer.firstName?.let {
            customerName += "$it "
        }
        customer.lastName?.let {
            customerName += it
        }
        customerName = customerName.trim()
        return CustomerModel(
                id = customerId,
                name = if (customerName.isEmpty()) null else customerName,
                mobilePhoneNumber = customer.mobilePhoneNumber,
                homePhoneNumber = customer.homePhoneNumber,
                email = customer.emailAddress,
                loyaltyCard = customer.loyaltyCardNumber
        )
    }

    /**
     * Store-list entry to store model, with hours for the current weekday moved onto today's date.
     * latLong is a "lat,lng" string: "40.5,-73.9" gives [40.5, -73.9]. Missing parts or
     * non-numeric text are caught and give (0.0, 0.0), while a null string gives (0.0, 0.0)
     * directly.
     */
    private fun convert(response: StoreListResponse): OrderAheadStoreModel {
        val times = getStoreTodayTime(response)
        val storeLatLng = try {
            val coordinates = response.latLong?.split(',')
            if (coordinates != null) arrayOf(coordinates[0].toDouble(), coordinates[1].toDouble()) else arrayOf(0.0, 0.0)
        } catch (e: Exception) {
            e.printStackTrace()
            //Coordinate not found set zero for lat and lon
            arrayOf(0.0, 0.0)
        }
        return OrderAheadStoreModel(
                name = response.name ?: "",
                flagshipId = response.flagshipId ?: "",
                number = try {
                    // An integer store number is normalised through parseInt, so "0042" becomes
                    // "42". Anything that does not parse as an integer is kept unchanged.
                    Integer.parseInt(response.number).toString()
                } catch (e: Exception) {
                    response.number
                },
                address = response.address,
                city = response.city,
                zipCode = response.zipCode,
                state = response.state,
                phone = response.phone,
                divisionCode = response.divisionCode,
                distance = response.distance?.toDouble() ?: 0.0,
                openTime = times[0]?.let { parseDate(it, TIME_FORMAT)?.let { addCurrentDateMillsInTimeMills(it) } },
                hasOrderAhead = response.hasOrderAhead && response.departmentGroups.any { it.departments.isNotEmpty() },
                closeTime = times[1]?.let { parseDate(it, TIME_FORMAT)?.let { addCurrentDateMillsInTimeMills(it) } },
                latitude = storeLatLng[0],
                longitude = storeLatLng[1]
        )
    }

    /**
     * Takes a time-of-day value from parseDate, which lies on the first day of the epoch, and
     * replaces its year, month and day with today's while keeping hour, minute and second. "08:00"
     * therefore becomes 08:00 today in the device's time zone.
     */
    private fun addCurrentDateMillsInTimeMills(timeMills: Long): Long {
        val currentCal = Calendar.getInstance()
        val calToUpdate = Calendar.getInstance()
        val date = Date()
        date.time = timeMills
        calToUpdate.time = date
        calToUpdate.set(Calendar.YEAR, currentCal.get(Calendar.YEAR))
        calToUpdate.set(Calendar.MONTH, currentCal.get(Calendar.MONTH))
        calToUpdate.set(Calendar.DAY_OF_MONTH, currentCal.get(Calendar.DAY_OF_MONTH))
        return calToUpdate.timeInMillis
    }

    /**
     * Parses with a new SimpleDateFormat in the default locale on each call. Any exception, from a
     * null, empty or malformed string, yields null instead of propagating.
     */
    private fun parseDate(date: String?, format: String): Long? {
        return try {
            SimpleDateFormat(format, Locale.getDefault()).parse(date)?.time
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Returns [openTime, closeTime] for the device's current weekday, and either element may be
     * null. The else branch covers Saturday.
     */
    private fun getStoreTodayTime(compareDate: StoreListResponse): Array<String?> {
        return when (Calendar.getInstance().get(Calendar.DAY_OF_WEEK)) {
            Calendar.SUNDAY -> {
                arrayOf(compareDate.sunOpenTime, compareDate.sunCloseTime)
            }
            Calendar.MONDAY -> {
                arrayOf(compareDate.monOpenTime, compareDate.monCloseTime)
            }
            Calendar.TUESDAY -> {
                arrayOf(compareDate.tueOpenTime, compareDate.tueCloseTime)
            }
            Calendar.WEDNESDAY -> {
                arrayOf(compareDate.wedOpenTime, compareDate.wedCloseTime)
            }
            Calendar.THURSDAY -> {
                arrayOf(compareDate.thuOpenTime, compareDate.thuCloseTime)
            }
            Calendar.FRIDAY -> {
                arrayOf(compareDate.friOpenTime, compareDate.friCloseTime)
            }
            else -> {
                arrayOf(compareDate.satOpenTime, compareDate.satCloseTime)
            }
        }
    }

    /**
     * Converter method from SearchResponse to SearchModel
     * @return SearchModel with search result form network layer.
     */
    fun convert(response: SearchResponse): SearchModel {
        // Both department groups and products are converted with the regular single-item
        // overloads, in response order.
        return SearchModel(
                departmentGroups = response.departmentGroups.map { convert(it) },
                products = response.products.map { convert(it) }
        )
    }

    /**
     * Same rules as the ProductResponse overload. The department group id falls back to the id of
     * the nested departmentGroup object when the direct field is null.
     */
    fun convert(response: SearchProductResponse): ProductModel {
        return ProductModel(
                id = response.id,
                name = response.name,
                categoryModel = CategoryModel(response.categoryId, DEFAULT_CATEGORY_NAME),
                departmentId = response.departmentId,
                departmentGroupId = response.departmentGroupId
                        ?: response.departmentGroup?.id,
                upc = response.upc,
                maxOrderAllow = response.maxOrderAllow,
                longDesc = response.longDesc,
                shortDesc = response.shortDesc,
                servingSize = response.servingSize,
                price = response.price,
                specialPrice = response.specialPrice?.toDouble() ?: 0.0,
                priceUnit = response.priceUnit ?: "each",
                isActive = response.isActive,
                isOutOfStock = response.isOutOfStock,
                calories = response.calories,
                hasQuantity = !response.hasWeight,
                hasWeight = response.hasWeight,
                hasThickness = response.hasThickness,
                hasVariant = response.hasVariant && response.variantGroupResponse != null,
                isCake = response.isCake && !response.hasWeight,
                isCakeBuilder = response.isCakeBuilder,
                isIngredientFlexible = response.isIngredientFlexible,
                hasIngredient = !response.hasWeight && response.ingredient.isNotEmpty(),
                cakeShape = response.cakeShape?.let { convert(it) },
                imageLink150 = response.imageLink150,
                imageLink300 = response.imageLink300,
                imageLink600 = response.imageLink600,
                imageLink700 = response.imageLink700,
                imageLink1024 = response.imageLink1024,
                variantGroup = if (response.hasVariant && response.variantGroupResponse != null)
                    convert(response.variantGroupResponse!!) else null
        )
    }

    /**
     * Fresh-deal products reuse the ProductResponse overload, so each keeps the placeholder
     * category name.
     */
    fun convert(response: FreshDealsProductSuccessResponse): ProductWrapperModel {
        return ProductWrapperModel(
                response.productsResponse.map { convert(it) }
        )
    }


    /**
     * Divisions are read from the nested data object, in response order.
     */
    fun convert(response: DivisionSuccessResponse): DivisionWrapperModel {
        return DivisionWrapperModel(
                response.data.divisions.map { convert(it) }
        )
    }

    fun convert(response: DivisionResponse): DivisionModel {
        return DivisionModel(
                response.name,
                response.code
        )
    }

    /**
     * Patterns that SimpleDateFormat uses for parsing and formatting. The yy pattern resolves a
     * two-digit year relative to the current date, within 80 years before to 20 years after.
     * DEFAULT_CATEGORY_NAME is the name given to products whose category name is not known at
     * conversion time.
     */
    companion object {
        private val LOG_TAG: String = OrderAheadDataMapper::class.java.simpleName
        private const val ADVANCE_ORDER_TIME_SLOT_DATE_FORMAT = "yy-MM-dd"
        private const val TIME_FORMAT = "HH:mm"
        private const val TIME_SLOT_REQUEST_DATE_FORMAT = "yyyy-MM-dd"
        private const val ORDER_CREATE_DATE_FORMAT = "yyyy-MM-dd"
        private const val ORDER_PICK_UP_DATE_TIME = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
        private const val DEFAULT_CATEGORY_NAME = "CATEGORY"
    }

}
