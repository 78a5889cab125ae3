package com.taltelin.mobile.orderAhead.navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.taltelin.mobile.orderAhead.model.CartDepartmentGroup
import com.taltelin.mobile.orderAhead.model.CartProduct
import com.taltelin.mobile.orderAhead.model.Department
import com.taltelin.mobile.orderAhead.model.FreshDeal
import com.taltelin.mobile.orderAhead.model.Order
import com.taltelin.mobile.orderAhead.model.OrderAheadStore
import com.taltelin.mobile.orderAhead.model.Product
import com.taltelin.mobile.orderAhead.model.StoreFilter
import com.taltelin.mobile.orderAhead.model.Thickness
import com.taltelin.mobile.orderAhead.model.Weight
import com.taltelin.mobile.orderAhead.productDetail.OrderAheadProductDetailActivity
import com.taltelin.mobile.orderAhead.productDetail.cake.OrderAheadCakeIngredientListener
import com.taltelin.mobile.orderAhead.productDetail.ingredient.OrderAheadIngredientListener

/**
 * The order ahead screens' navigation: which fragment goes into which container, and which
 * activity starts for a product or an order.
 */
interface OrderAheadNavigatorManager {

    /** Shows the home fragment in [containerId], popping back to it when it is on the back stack. */
    fun navigateToHomeFragment(containerId: Int, frgManager: FragmentManager)

    /** Shows the search fragment in [containerId]. */
    fun navigateToSearchFragment(containerId: Int, frgManager: FragmentManager)

    /** Shows the fragment named [fragmentClassName] in [containerId], first back to home when [clearBackStackToHome]. */
    fun navigateToFragment(
        containerId: Int,
        frgManager: FragmentManager,
        fragmentClassName: String,
        clearBackStackToHome: Boolean
    )

    /** Shows the store list in [containerId]. */
    fun navigateToStoreListFragment(containerId: Int, frgManager: FragmentManager)

    /** Shows the confirmation of the placed [orders] in [containerId]. */
    fun navigateToOrderConfirmationFragment(containerId: Int, frgManager: FragmentManager, orders: List<Order>?)

    /** Shows the products of [department] in [containerId]. */
    fun navigateToProductListFragment(
        containerId: Int,
        frgManager: FragmentManager,
        department: Department,
        isFromSearch: Boolean = false
    )

    /** Shows [deals] in [containerId], all of them when [seeAll]. */
    fun navigateToFreshDealsFragment(
        containerId: Int,
        frgManager: FragmentManager,
        deals: List<FreshDeal>,
        seeAll: Boolean = false
    )

    /** Starts the product detail screen for a new [product]. */
    fun navigateToProductDetailActivity(
        activity: FragmentActivity,
        product: Product,
        navigateFrom: OrderAheadProductDetailActivity.NavigateFrom,
        position: Int = 0
    )

    /** Starts the product detail screen to change a [cartProduct]. */
    fun navigateToProductDetailActivity(
        activity: FragmentActivity,
        cartProduct: CartProduct,
        navigateFrom: OrderAheadProductDetailActivity.NavigateFrom
    )

    /** Shows the cake ingredient choices of [cartProduct]. */
    fun navigateToCakeIngredientFragment(
        frgManager: FragmentManager,
        cartProduct: CartProduct,
        listener: OrderAheadCakeIngredientListener
    )

    /** Shows the ingredient choices of [cartProduct]. */
    fun navigateToIngredientFragment(
        frgManager: FragmentManager,
        cartProduct: CartProduct,
        listener: OrderAheadIngredientListener
    )

    /** Shows the cart, or one department's group of it, in [containerId]. */
    fun navigateToCartFragment(
        containerId: Int,
        frgManager: FragmentManager,
        cartDepartmentGroup: CartDepartmentGroup? = null
    )

    /** Shows the checkout of [cartDepartmentGroups] in [containerId]. */
    fun navigateToCheckoutFragment(
        containerId: Int,
        frgManager: FragmentManager,
        cartDepartmentGroups: List<CartDepartmentGroup>?,
        isReorderChangeTime: Boolean = false
    )

    /** Starts the create-order screen for a cart, a reorder or a pickup time change. */
    fun navigateToCheckoutActivity(
        fragmentActivity: FragmentActivity,
        cartDepartmentGroups: List<CartDepartmentGroup>? = null,
        orders: List<Order>? = null,
        cartDepartmentGroup: CartDepartmentGroup? = null
    )

    /** Shows the details of [store] in [containerId]. */
    fun navigateToStoreDetail(containerId: Int, frgManager: FragmentManager, store: OrderAheadStore)

    /** Shows the store filter in [containerId], answering [target]. */
    fun navigateToStoreListFilterFragment(
        containerId: Int,
        frgManager: FragmentManager,
        target: Fragment,
        storeFilter: StoreFilter
    )

    /** Shows the thickness choice, telling [thicknessChange] the chosen one. */
    fun navigateToThicknessFragment(
        frgManager: FragmentManager,
        thickness: Thickness?,
        thicknessChange: (Thickness) -> Unit
    )

    /** Shows the weight choice, telling [weightChange] the chosen one. */
    fun navigateToWeightFragment(
        frgManager: FragmentManager,
        weight: Weight?,
        weightChange: (Weight) -> Unit
    )
}
