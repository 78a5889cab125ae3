/*
 * Top-level internal functions here share the names of the imported analytics scenario builders
 * and forward every argument, passing some under a different name. Because each renamed argument
 * is not a parameter of the wrapper itself, the inner call cannot match the wrapper and resolves
 * to the imported builder instead of recursing. Two helpers round this out: one maps a modality
 * and basket id to a FulfillmentBasketIDType, the other lets a nullable string list answer the in
 * operator, giving false when the list is null.
 */
package com.taltelin.mobile.newcart

import com.taltelin.mobile.analytics.events.transforms.toFulfillmentBasketIDType
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.FulfillmentBasketIDType
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductValueBuilder
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToCartComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToCartFilter
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToCartPostOrder
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToCartScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToCartSearch
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ItemType
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.RemoveItComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.RemoveItScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ViewCartComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ViewCartScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ViewProductComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ViewProductScenario
import com.taltelin.mobile.modality.ModalityType

/*
 * The cart's analytics name the scenarios' and products' fields in words of their own (a
 * navigation type, a basket id, the products of a removal); these build them under those names.
 */

internal fun StartNavigateScenario(
    pageName: AnalyticsPageName,
    componentName: ComponentName,
    navType: UsageContext,
    exitApp: StartNavigateExitApp
) = StartNavigateScenario(pageName, componentName, usageContext = navType, exitApp = exitApp)

/**
 * basketId reaches the builder as fulfillmentBasketIDType, and that named argument is what keeps
 * the call off this wrapper; search, filter and postOrder keep their names. Unlike the
 * did-you-forget variant, no position is given.
 */
internal fun AddToCartScenario(
    componentName: AddToCartComponentName,
    pageName: AnalyticsPageName,
    products: List<ProductValueBuilder.AddToCartProduct>,
    basketId: FulfillmentBasketIDType,
    search: AddToCartSearch,
    filter: AddToCartFilter,
    postOrder: AddToCartPostOrder
) = AddToCartScenario(componentName, pageName, products, fulfillmentBasketIDType = basketId, search = search,
    filter = filter, postOrder = postOrder)

/**
 * Same shape as the add-to-cart wrapper without the search, filter and post-order flags: basketId
 * becomes fulfillmentBasketIDType.
 */
internal fun ViewCartScenario(
    pageName: AnalyticsPageName,
    componentName: ViewCartComponent,
    products: List<ProductValueBuilder.ViewCartProduct>,
    basketId: FulfillmentBasketIDType
) = ViewCartScenario(pageName, componentName, products, fulfillmentBasketIDType = basketId)

/**
 * Despite its singular name, product is a list, passed whole as products.
 */
internal fun ViewProductScenario(
    pageName: AnalyticsPageName,
    componentName: ViewProductComponent,
    product: List<ProductValueBuilder.ViewProductProduct>
) = ViewProductScenario(pageName, componentName, products = product)

/**
 * Here products is a single ItemType, not a list; it becomes itemType while the page and component
 * go by position.
 */
internal fun RemoveItScenario(pageName: AnalyticsPageName, componentName: RemoveItComponent, products: ItemType) =
    RemoveItScenario(pageName, componentName, itemType = products)

/** The basket of [basketId] for [modalityType]. */
internal fun toFulfillmentBasketIDType(modalityType: ModalityType, basketId: String): FulfillmentBasketIDType =
    modalityType.toFulfillmentBasketIDType(basketId)

/** Whether the product's fulfillment options name [option]; none when it has none. */
internal operator fun List<String>?.contains(option: String): Boolean = this?.contains(option) ?: false
