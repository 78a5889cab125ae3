/*
 * Translates between the provider layer's Model classes and the app's view-side classes, in both
 * directions for most types. Each convert overload builds its target by passing fields into a
 * constructor and recurses into nested lists and nullable children. A store list, cart, order or
 * search result is therefore converted by one top-level call that fans out into the smaller
 * overloads. Wrapper models are unwrapped into plain lists, and the injected component is
 * consulted only when a cart product model is turned into a view cart product. Selection flags
 * differ by direction: reading from models takes isDefault, writing back takes isSelected.
 */
package com.taltelin.mobile.orderAhead.common

import com.taltelin.mobile.orderAhead.model.CartDepartmentGroup
import com.taltelin.mobile.orderAhead.model.CartProduct
import com.taltelin.mobile.orderAhead.model.Category
import com.taltelin.mobile.orderAhead.model.Customer
import com.taltelin.mobile.orderAhead.model.DateTimeSlot
import com.taltelin.mobile.orderAhead.model.Department
import com.taltelin.mobile.orderAhead.model.DepartmentGroup
import com.taltelin.mobile.orderAhead.model.Ingredient
import com.taltelin.mobile.orderAhead.model.IngredientGroup
import com.taltelin.mobile.orderAhead.model.Order
import com.taltelin.mobile.orderAhead.model.OrderAheadStore
import com.taltelin.mobile.orderAhead.model.Outage
import com.taltelin.mobile.orderAhead.model.Product
import com.taltelin.mobile.orderAhead.model.Search
import com.taltelin.mobile.orderAhead.model.SearchDepartment
import com.taltelin.mobile.orderAhead.model.Thickness
import com.taltelin.mobile.orderAhead.model.TimeSlot
import com.taltelin.mobile.orderAhead.model.Variant
import com.taltelin.mobile.orderAhead.model.VariantGroup
import com.taltelin.mobile.orderAhead.model.Weight
import com.taltelin.mobile.orderAhead.provider.OrderAheadComponent
import com.taltelin.mobile.orderAhead.provider.domain.model.CartDepartmentGroupModel
import com.taltelin.mobile.orderAhead.provider.domain.model.CartProductModel
import com.taltelin.mobile.orderAhead.provider.domain.model.CartProductWrapperModel
import com.taltelin.mobile.orderAhead.provider.domain.model.CategoryModel
import com.taltelin.mobile.orderAhead.provider.domain.model.CustomerModel
import com.taltelin.mobile.orderAhead.provider.domain.model.DateTimeSlotModel
import com.taltelin.mobile.orderAhead.provider.domain.model.DepartmentGroupModel
import com.taltelin.mobile.orderAhead.provider.domain.model.DepartmentModel
import com.taltelin.mobile.orderAhead.provider.domain.model.DepartmentWrapperModel
import com.taltelin.mobile.orderAhead.provider.domain.model.IngredientGroupModel
import com.taltelin.mobile.orderAhead.provider.domain.model.IngredientModel
import com.taltelin.mobile.orderAhead.provider.domain.model.IngredientWrapperModel
import com.taltelin.mobile.orderAhead.provider.domain.model.OrderAheadStoreModel
import com.taltelin.mobile.orderAhead.provider.domain.model.OrderModel
import com.taltelin.mobile.orderAhead.provider.domain.model.OrderWrapperModel
import com.taltelin.mobile.orderAhead.provider.domain.model.OutageModel
import com.taltelin.mobile.orderAhead.provider.domain.model.ProductModel
import com.taltelin.mobile.orderAhead.provider.domain.model.ProductWrapperModel
import com.taltelin.mobile.orderAhead.provider.domain.model.SearchModel
import com.taltelin.mobile.orderAhead.provider.domain.model.StoreWrapperModel
import com.taltelin.mobile.orderAhead.provider.domain.model.ThicknessModel
import com.taltelin.mobile.orderAhead.provider.domain.model.ThicknessWrapperModel
import com.taltelin.mobile.orderAhead.provider.domain.model.TimeSlotModel
import com.taltelin.mobile.orderAhead.provider.domain.model.VariantGroupModel
import com.taltelin.mobile.orderAhead.provider.domain.model.VariantModel
import com.taltelin.mobile.orderAhead.provider.domain.model.WeightModel
import com.taltelin.mobile.orderAhead.provider.domain.model.WeightWrapperModel
import javax.inject.Inject

/**
 * Apart from the component reference the class holds no state, so the result of one conversion
 * never depends on earlier calls.
 */
open class OrderAheadViewMapper @Inject constructor(val component: OrderAheadComponent) {

    /**
     * Keeps the wrapper's store order; an empty wrapper list gives an empty result.
     */
    fun convert(storeWrapperModel: StoreWrapperModel): List<OrderAheadStore> {
        return storeWrapperModel.stores.map { convert(it) }
    }

    /**
     * Arguments are positional, and this call passes divisionCode before flagshipId and
     * hasOrderAhead after the coordinates, while the reverse overload below passes them in another
     * order; each argument list must follow its own constructor's parameter order.
     */
    fun convert(model: OrderAheadStoreModel): OrderAheadStore {
        return OrderAheadStore(
            model.name, model.number, model.divisionCode, model.flagshipId,
            model.address, model.city, model.state, model.zipCode, model.phone,
            model.distance, model.latitude, model.longitude, model.hasOrderAhead,
            model.openTime, model.closeTime, model.isNonKps
        )
    }

    /**
     * Reverse of the store conversion above; here flagshipId precedes divisionCode and
     * hasOrderAhead precedes distance, so the two calls cannot be kept in sync by copying one into
     * the other.
     */
    fun convert(store: OrderAheadStore): OrderAheadStoreModel {
        return OrderAheadStoreModel(
            store.name, store.number, store.flagshipId, store.divisionCode,
            store.address, store.city, store.state, store.zipCode, store.phone,
            store.hasOrderAhead, store.distance, store.latitude, store.longitude,
            store.openTime, store.closeTime, store.isNonKps
        )
    }

    /**
     * Nested departments go through the DepartmentModel overload, so a group with 3 department
     * models yields a group holding 3 Department objects in the same order.
     */
    fun convert(departmentGroupModel: DepartmentGroupModel): DepartmentGroup {
        return DepartmentGroup(
            departmentGroupModel.id, departmentGroupModel.name, departmentGroupModel.shortDesc,
            departmentGroupModel.longDesc, departmentGroupModel.leadDays,
            departmentGroupModel.sortOrder,
            departmentGroupModel.departments.map { convert(it) }
        )
    }

    /**
     * Each group in the wrapper is converted with its departments, giving the full department tree
     * in one call.
     */
    fun convert(departmentWrapperModel: DepartmentWrapperModel): List<DepartmentGroup> {
        return departmentWrapperModel.departmentGroupModel.map { convert(it) }
    }

    /**
     * Nested departments use the private Department-to-model overload, which is only reachable
     * through this group conversion.
     */
    fun convert(departmentGroup: DepartmentGroup): DepartmentGroupModel {
        return DepartmentGroupModel(
            departmentGroup.id, departmentGroup.name, departmentGroup.shortDesc,
            departmentGroup.longDesc, departmentGroup.leadDays, departmentGroup.sortOrder,
            departmentGroup.departments.map { convert(it) }
        )
    }

    /**
     * bannerImageLink is passed third here but fourteenth in the reverse overload; reordering
     * either call without checking its constructor would silently swap string fields.
     */
    fun convert(department: DepartmentModel): Department {
        return Department(
            department.id, department.name, department.bannerImageLink, department.description,
            department.firstTimeSlot, department.cutOffTime, department.slotIncrementTime,
            department.leadTime, department.sortOrder, department.imageLink150,
            department.imageLink300, department.imageLink600, department.imageLink700,
            department.imageLink1024, department.isActive
        )
    }

    /**
     * Private because only the group reverse conversion needs it.
     */
    private fun convert(department: Department): DepartmentModel {
        return DepartmentModel(
            department.id, department.name, department.description, department.firstTimeSlot,
            department.cutOffTime, department.slotIncrementTime, department.leadTime,
            department.sortOrder, department.imageLink150, department.imageLink300,
            department.imageLink600, department.imageLink700, department.imageLink1024,
            department.bannerImageLink, department.isActive
        )
    }

    /**
     * Categories are converted only as part of a product, which is why both directions are
     * private.
     */
    private fun convert(categoryModel: CategoryModel): Category {
        return Category(categoryModel.id, categoryModel.name)
    }

    private fun convert(category: Category): CategoryModel {
        return CategoryModel(category.id, category.name)
    }

    /**
     * The department is not derived from the model; the caller supplies it, and with the default
     * null the product has no department object. A missing variant group stays null rather than
     * becoming an empty group.
     */
    fun convert(productModel: ProductModel, department: Department? = null): Product {
        return Product(
            productModel.id, productModel.name, convert(productModel.categoryModel),
            department, productModel.departmentGroupId, productModel.upc, productModel.maxOrderAllow,
            productModel.longDesc, productModel.shortDesc, productModel.servingSize,
            productModel.price, productModel.specialPrice, productModel.priceUnit,
            productModel.isActive, productModel.isOutOfStock, productModel.calories,
            productModel.hasQuantity, productModel.hasWeight, productModel.hasThickness,
            productModel.hasVariant, productModel.isCake, productModel.isCakeBuilder,
            productModel.isIngredientFlexible, productModel.hasIngredient, productModel.cakeShape,
            productModel.imageLink150, productModel.imageLink300, productModel.imageLink600,
            productModel.imageLink700, productModel.imageLink1024, productModel.isPriceChange,
            productModel.isAvailableAtStore,
            productModel.variantGroup?.let { convert(it) }
        )
    }

    /**
     * Every product in the wrapper receives the same Department instance, so this overload suits
     * lists fetched for one department.
     */
    fun convert(
        productWrapperModel: ProductWrapperModel,
        department: Department
    ): List<Product> {
        return productWrapperModel.products.map { convert(it, department) }
    }

    /**
     * The department object is reduced to its id through getDepartmentId, so converting back needs
     * a department lookup to restore it. The last three arguments are named because they follow
     * the positional image links.
     */
    fun convert(product: Product): ProductModel {
        return ProductModel(
            product.id, product.name, convert(product.category), product.getDepartmentId(),
            product.departmentGroupId, product.upc, product.maxOrderAllow, product.longDesc,
            product.shortDesc, product.servingSize, product.price, product.specialPrice,
            product.priceUnit, product.isActive, product.isOutOfStock, product.calories,
            product.hasQuantity, product.hasWeight, product.hasThickness,
            product.hasVariant, product.isCake, product.isCakeBuilder,
            product.isIngredientFlexible, product.hasIngredient, product.cakeShape,
            product.imageLink150, product.imageLink300, product.imageLink600,
            product.imageLink700, product.imageLink1024, isPriceChange = product.isPriceChange,
            isAvailableAtStore = product.isAvailableAtStore, variantGroup = product.variantGroup?.let { convert(it) }
        )
    }

    /**
     * Builds a search result from two independent passes: one flattening department groups into
     * group–department pairs, one attaching each product to a department from the caller's list.
     */
    fun convert(searchModel: SearchModel, departments: List<Department>): Search {
        // Flattening example: groups A with 3 departments and B with 1 give 4 SearchDepartment
        // entries, each pairing a department with its own group.
        val searchDepartments = mutableListOf<SearchDepartment>()
        // convert(dg) runs once per department inside the inner map, so a group with 3 departments
        // is converted 3 times into separate DepartmentGroup objects.
        searchModel.departmentGroups.forEach { dg ->
            searchDepartments.addAll(
                dg.departments.map { department ->
                    SearchDepartment(convert(dg), convert(department))
                }
            )
        }

        // Each product's departmentId is matched by a linear search over departments; when nothing
        // matches the product is built with a null department rather than being dropped.
        val products = mutableListOf<Product>()
        searchModel.products.forEach { productModel ->
            products.add(
                convert(productModel, departments.find { it.id == productModel.departmentId })
            )
        }

        return Search(
            searchDepartments,
            products
        )
    }

    /**
     * Reads isDefault from the model; the reverse overload writes isSelected, so a view variant
     * reflects the server default until the user changes it.
     */
    private fun convert(variant: VariantModel): Variant {
        return Variant(
            variant.id, variant.name, variant.price, variant.specialPrice, variant.sortOrder,
            variant.isDefault
        )
    }

    /**
     * Variants keep their model order; sortOrder is copied but not applied here.
     */
    private fun convert(variantGroupModel: VariantGroupModel): VariantGroup {
        return VariantGroup(
            variantGroupModel.name, variantGroupModel.variants.map { convert(it) }
        )
    }

    /**
     * Writes isSelected into the model slot that the forward overload reads as isDefault.
     */
    private fun convert(variant: Variant): VariantModel {
        return VariantModel(
            variant.id, variant.name, variant.price, variant.specialPrice,
            variant.sortOrder, variant.isSelected
        )
    }

    private fun convert(variantGroup: VariantGroup): VariantGroupModel {
        return VariantGroupModel(
            variantGroup.name, variantGroup.variants.map { convert(it) }
        )
    }

    /**
     * As with variants, isDefault from the model becomes the weight's initial selection state.
     */
    private fun convert(weightModel: WeightModel): Weight {
        return Weight(weightModel.name, weightModel.value, weightModel.isDefault)
    }

    /**
     * Same default-to-selection handling as weights, without a value field.
     */
    private fun convert(thicknessModel: ThicknessModel): Thickness {
        return Thickness(thicknessModel.name, thicknessModel.isDefault)
    }

    /**
     * Keeps the wrapper's order of weight options.
     */
    fun convert(weightWrapperModel: WeightWrapperModel): List<Weight> {
        return weightWrapperModel.weightModels.map { convert(it) }
    }

    fun convert(thicknessWrapperModel: ThicknessWrapperModel): List<Thickness> {
        return thicknessWrapperModel.thicknessModels.map { convert(it) }
    }

    /**
     * isDefault is passed last here; the reverse overload passes isSelected third and no default
     * flag.
     */
    private fun convert(ingredientModel: IngredientModel): Ingredient {
        return Ingredient(
            ingredientModel.id, ingredientModel.name, ingredientModel.calories,
            ingredientModel.price, ingredientModel.isOutOfStock, ingredientModel.helpText,
            ingredientModel.colorCode, ingredientModel.isDefault

        )
    }

    /**
     * cakePart and ingredients are named because they follow the positional arguments; ingredient
     * order is kept.
     */
    private fun convert(ingredientGroupModel: IngredientGroupModel): IngredientGroup {
        return IngredientGroup(
            ingredientGroupModel.id, ingredientGroupModel.name, ingredientGroupModel.isRequired,
            ingredientGroupModel.isMultiSelectable,
            ingredientGroupModel.multiSelectLimit, ingredientGroupModel.isActive,
            cakePart = ingredientGroupModel.cakePart,
            ingredients = ingredientGroupModel.ingredientModels.map { convert(it) }
        )
    }

    /**
     * Converts every ingredient group in the wrapper together with its ingredients.
     */
    fun convert(ingredientWrapperModel: IngredientWrapperModel): List<IngredientGroup> {
        return ingredientWrapperModel.ingredientGroups.map { convert(it) }
    }

    /**
     * Argument order differs from the forward overload, with isSelected placed third, so both
     * lists must be checked against their constructors when fields change.
     */
    private fun convert(ingredient: Ingredient): IngredientModel {
        return IngredientModel(
            ingredient.id, ingredient.name, ingredient.isSelected,
            ingredient.calories, ingredient.price, ingredient.isOutOfStock,
            ingredient.helpText, ingredient.colorCode
        )
    }

    /**
     * Mirrors the forward group conversion, carrying each ingredient's selection state rather than
     * its default.
     */
    private fun convert(ingredientGroup: IngredientGroup): IngredientGroupModel {
        return IngredientGroupModel(
            ingredientGroup.id, ingredientGroup.name, ingredientGroup.isRequired,
            ingredientGroup.isMultiSelectable, ingredientGroup.multiSelectLimit,
            ingredientGroup.isActive, cakePart = ingredientGroup.cakePart,
            ingredientModels = ingredientGroup.ingredients.map { convert(it) }
        )
    }

    /**
     * Only the selected state goes back to the model, matching the handling of variants and
     * thickness.
     */
    private fun convert(weight: Weight): WeightModel {
        return WeightModel(weight.name, weight.value, weight.isSelected)
    }

    private fun convert(thickness: Thickness): ThicknessModel {
        return ThicknessModel(thickness.name, thickness.isSelected)
    }

    /**
     * dbId leads the model's arguments while the view constructor takes the product first. Null
     * weight, thickness and variant stay null, and ingredient groups are converted in order.
     */
    fun convert(cartProduct: CartProduct): CartProductModel {
        return CartProductModel(
            cartProduct.dbId,
            convert(cartProduct.product),
            cartProduct.quantity,
            cartProduct.weight?.let { convert(it) },
            cartProduct.thickness?.let { convert(it) },
            cartProduct.variant?.let { convert(it) },
            cartProduct.ingredientGroups.map { convert(it) },
            cartProduct.cakeMessage,
            cartProduct.instruction
        )
    }

    /**
     * The department is looked up through the component by the product's departmentId; if the
     * lookup returns null, a DepartmentModel built from that id alone is converted instead. The
     * cart product therefore always gets a non-null department, though possibly one carrying only
     * an id.
     */
    fun convert(cartProductModel: CartProductModel): CartProduct {
        return CartProduct(
            convert(
                cartProductModel.product,
                convert(
                    component.getDepartmentById(cartProductModel.product.departmentId)
                        ?: DepartmentModel(cartProductModel.product.departmentId)
                )
            ),
            cartProductModel.dbId,
            cartProductModel.quantity,
            cartProductModel.weight?.let { convert(it) },
            cartProductModel.thickness?.let { convert(it) },
            cartProductModel.variant?.let { convert(it) },
            cartProductModel.ingredientGroups.map { convert(it) },
            cartProductModel.cakeMessage,
            cartProductModel.instruction
        )
    }

    /**
     * Each cart product goes through the department lookup above, so a cart of 5 items makes 5
     * component calls.
     */
    fun convert(cartProductWrapperModel: CartProductWrapperModel): List<CartProduct> {
        return cartProductWrapperModel.cartProducts.map { convert(it) }
    }

    /**
     * selectedDate and selectedTimeSlotPosition are copied in both directions, so the chosen slot
     * survives a round trip through the model.
     */
    fun convert(dateTimeSlotModel: DateTimeSlotModel): DateTimeSlot {
        return DateTimeSlot(
            dateTimeSlotModel.date, dateTimeSlotModel.timeSlots.map { convert(it) },
            dateTimeSlotModel.selectedDate, dateTimeSlotModel.selectedTimeSlotPosition
        )
    }

    fun convert(dateTimeSlot: DateTimeSlot): DateTimeSlotModel {
        return DateTimeSlotModel(
            dateTimeSlot.date, dateTimeSlot.timeSlots.map { convert(it) },
            dateTimeSlot.selectedDate, dateTimeSlot.selectedTimeSlotPosition
        )
    }

    /**
     * Copies time together with the ASAP and placeholder flags unchanged; the reverse overload
     * below mirrors it.
     */
    fun convert(timeSlot: TimeSlot): TimeSlotModel {
        return TimeSlotModel(
            timeSlot.time, timeSlot.isASAP, timeSlot.isPlaceHolder
        )
    }

    fun convert(timeSlotModel: TimeSlotModel): TimeSlot {
        return TimeSlot(
            timeSlotModel.time, timeSlotModel.isASAP, timeSlotModel.isPlaceHolder
        )
    }

    /**
     * Converts the group, each cart product and the chosen slot, so a saved cart group keeps
     * products and pickup time together.
     */
    fun convert(cartDepartmentGroup: CartDepartmentGroup): CartDepartmentGroupModel {
        return CartDepartmentGroupModel(
            convert(cartDepartmentGroup.departmentGroup),
            cartDepartmentGroup.cartProducts.map { convert(it) },
            convert(cartDepartmentGroup.dateTimeSlot)
        )
    }

    /**
     * Cart products here pass through the component's department lookup, unlike in the opposite
     * direction.
     */
    fun convert(cartDepartmentGroupModel: CartDepartmentGroupModel): CartDepartmentGroup {
        return CartDepartmentGroup(
            convert(cartDepartmentGroupModel.departmentGroup),
            cartDepartmentGroupModel.cartProducts.map { convert(it) },
            convert(cartDepartmentGroupModel.dateTimeSlot)
        )
    }

    /**
     * Fields map one to one in the same order in both customer directions.
     */
    fun convert(customerModel: CustomerModel): Customer {
        return Customer(
            customerModel.id, customerModel.name, customerModel.homePhoneNumber,
            customerModel.mobilePhoneNumber, customerModel.email, customerModel.loyaltyCard,
            customerModel.isSubscribeSMSNotification, customerModel.isSubscribeEmailNotification
        )
    }

    fun convert(customer: Customer): CustomerModel {
        return CustomerModel(
            customer.id, customer.name, customer.homePhoneNumber,
            customer.mobilePhoneNumber, customer.email, customer.loyaltyCard,
            customer.isSubscribeSMSNotification, customer.isSubscribeEmailNotification
        )
    }

    /**
     * Only three statuses are mapped by name; every other model status, including any added later,
     * becomes PLACED.
     */
    fun convert(orderStatus: OrderModel.STATUS): Order.STATUS {
        return when (orderStatus) {
            OrderModel.STATUS.ACKNOWLEDGED -> Order.STATUS.ACKNOWLEDGED
            OrderModel.STATUS.COMPLETED -> Order.STATUS.COMPLETED
            OrderModel.STATUS.CANCELLED -> Order.STATUS.CANCELLED
            else -> Order.STATUS.PLACED
        }
    }

    /**
     * Reorder is offered only when the model allows it and every converted product reports
     * isAvailable(). Example: a flag of true with 3 products, the second unavailable, gives false.
     * A flag of true with no products gives true, and a flag of false skips the product check.
     */
    fun convert(orderModel: OrderModel): Order {
        var isReorderAvailable = false
        // Products are converted first because availability is checked on the view products, which
        // include the department found through the component.
        val cartProducts = orderModel.cartProducts.map { convert(it) }
        if (orderModel.isReorderAvailable) {
            isReorderAvailable = true
            cartProducts.forEach { cartProduct ->
                if (!cartProduct.product.isAvailable()) {
                    isReorderAvailable = false
                    // This label return ends only the current lambda call, so the loop still
                    // visits the remaining products; the flag is never set back to true, so the
                    // result is unchanged.
                    return@forEach
                }
            }
        }
        // The status goes through the mapping above, so unknown statuses appear to the view as
        // PLACED.
        return Order(orderModel.id, orderModel.number, orderModel.storeNumber,
            convert(orderModel.customerModel), cartProducts, convert(orderModel.orderStatus),
            orderModel.pickUpDateTimeMills, isReorderAvailable)
    }

    /**
     * Converts each order in turn, each checking its own reorder availability.
     */
    fun convert(orderWrapperModel: OrderWrapperModel): List<Order> {
        return orderWrapperModel.orders.map { convert(it) }
    }

    /**
     * The type is mapped through the enum overload below; the id, message and force-update flag
     * are copied as they are.
     */
    fun convert(outageModel: OutageModel): Outage {
        return Outage(
            outageModel.id, outageModel.message, convert(outageModel.type)
            , outageModel.isForceUpdate
        )
    }

    /**
     * The when has no else branch and is used as an expression, so it must cover every TypeModel
     * constant; adding one stops compilation until it is mapped here.
     */
    fun convert(outageTypeModel: OutageModel.TypeModel): Outage.Type {
        return when (outageTypeModel) {
            OutageModel.TypeModel.WARNING_UPGRADE -> Outage.Type.WARNING_UPGRADE
            OutageModel.TypeModel.ERROR -> Outage.Type.ERROR
            OutageModel.TypeModel.WARNING -> Outage.Type.WARNING
            OutageModel.TypeModel.APP_UPDATE -> Outage.Type.APP_UPDATE
        }
    }
}
