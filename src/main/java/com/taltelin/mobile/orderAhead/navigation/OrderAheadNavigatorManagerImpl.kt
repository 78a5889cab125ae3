/*
 * Commits fragment transactions and starts activities for the order-ahead screens. Each screen's
 * inputs are packed into a Bundle or Intent extras under string keys, and the target screen reads
 * them back under the same keys. Most full-screen fragments go into a container id supplied by the
 * caller. The picker fragments for ingredients, thickness and weight go into fixed R container
 * ids, and their listener or callback is assigned directly on the new instance. The class holds no
 * fields, so each call acts only on the FragmentManager or activity passed to it.
 */
package com.taltelin.mobile.orderAhead.navigation

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.taltelin.mobile.R
import com.taltelin.mobile.orderAhead.OrderAheadCreateOrderActivity
import com.taltelin.mobile.orderAhead.cart.OrderAheadCartFragment
import com.taltelin.mobile.orderAhead.checkout.OrderAheadCheckoutFragment
import com.taltelin.mobile.orderAhead.freshDeals.FreshDealsFragment
import com.taltelin.mobile.orderAhead.home.OrderAheadHomeFragment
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
import com.taltelin.mobile.orderAhead.orderConfirm.OrderConfirmationFragment
import com.taltelin.mobile.orderAhead.productDetail.OrderAheadProductDetailActivity
import com.taltelin.mobile.orderAhead.productDetail.cake.OrderAheadCakeIngredientFragment
import com.taltelin.mobile.orderAhead.productDetail.cake.OrderAheadCakeIngredientListener
import com.taltelin.mobile.orderAhead.productDetail.ingredient.OrderAheadIngredientFragment
import com.taltelin.mobile.orderAhead.productDetail.ingredient.OrderAheadIngredientListener
import com.taltelin.mobile.orderAhead.productDetail.thickness.OrderAheadThicknessFragment
import com.taltelin.mobile.orderAhead.productDetail.weight.OrderAheadWeightFragment
import com.taltelin.mobile.orderAhead.productList.OrderAheadProductListFragment
import com.taltelin.mobile.orderAhead.search.OrderAheadSearchFragment
import com.taltelin.mobile.orderAhead.store.StoreDetailFragment
import com.taltelin.mobile.orderAhead.store.StoreListFilterFragment
import com.taltelin.mobile.orderAhead.store.StoreListFragment
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import javax.inject.Inject

/**
 * This class provide APIs to initiate navigation to order ahead fragments.
 */
class OrderAheadNavigatorManagerImpl @Inject constructor() : OrderAheadNavigatorManager {

    override fun navigateToHomeFragment(containerId: Int, frgManager: FragmentManager) {
        // With flags 0, popBackStackImmediate pops everything above the entry named
        // "order_ahead_home_fragment" and leaves that entry on top. It returns false when nothing
        // is popped, so a home entry already on top is checked first, and a new home fragment is
        // added only when no such entry exists. This keeps a single home entry on the back stack.
        val entryCount = frgManager.backStackEntryCount
        val homeOnTop = entryCount > 0 &&
            frgManager.getBackStackEntryAt(entryCount - 1).name == "order_ahead_home_fragment"
        if (!homeOnTop && !frgManager.popBackStackImmediate("order_ahead_home_fragment",
                0)) {
            // Replacing clears whatever sits in the container, and tagging the new fragment with
            // the same string as its back-stack name lets it be found either by tag or by entry
            // name.
            frgManager.beginTransaction()
                .replace(containerId, OrderAheadHomeFragment(), "order_ahead_home_fragment")
                .addToBackStack("order_ahead_home_fragment")
                .commit()
        }
    }

    /**
     * There is no check for an existing entry, so each call pushes another search entry onto the
     * back stack.
     */
    override fun navigateToSearchFragment(containerId: Int, frgManager: FragmentManager) {
        frgManager.beginTransaction().replace(containerId,
            OrderAheadSearchFragment(),
            "order_ahead_search_fragment").addToBackStack("order_ahead_search_fragment").commit()
    }

    /**
     * Opens any fragment by its fully qualified class name, passing an empty Bundle as its
     * arguments. The FragmentManager creates the instance itself. Class.forName throws for an
     * unknown name, and the cast fails for a class that is not a Fragment. The back-stack entry is
     * named after the class name.
     */
    override fun navigateToFragment(
        containerId: Int,
        frgManager: FragmentManager,
        fragmentClassName: String,
        clearBackStackToHome: Boolean
    ) {
        if (clearBackStackToHome) {
            // The boolean result is ignored. If no home entry exists, nothing is popped and the
            // new fragment is pushed on top of the current stack.
            frgManager.popBackStackImmediate(
                "order_ahead_home_fragment",
                0
            )
        }
        frgManager.beginTransaction()
            .replace(
                containerId,
                Class.forName(fragmentClassName) as Class<out Fragment>,
                Bundle()
            )
            .addToBackStack(fragmentClassName)
            .commit()
    }

    /**
     * These opt-in markers spread the experimental coroutine and Flow requirement to callers of
     * this method.
     */
    @ExperimentalCoroutinesApi
    @FlowPreview
    override fun navigateToStoreListFragment(containerId: Int, frgManager: FragmentManager) {
        frgManager.beginTransaction().replace(containerId,
            StoreListFragment(),
            "order_ahead_store_list_fragment").addToBackStack("order_ahead_store_list_fragment").commit()
    }

    override fun navigateToOrderConfirmationFragment(
        containerId: Int,
        frgManager: FragmentManager,
        orders: List<Order>?
    ) {
        val bundle = Bundle()
        // The cast requires orders to be a non-null ArrayList. A null value or any other List
        // implementation throws here, before any transaction starts.
        bundle.putParcelableArrayList("orders_argument",
            orders as ArrayList<Order>)

        // This replacement is not added to the back stack, so Back pops whichever entry was pushed
        // before it and does not restore the screen this replaced.
        frgManager.beginTransaction().replace(containerId,
            OrderConfirmationFragment().apply { arguments = bundle },
            "order_ahead_confirmation_fragment").commit()

    }

    override fun navigateToProductListFragment(
        containerId: Int,
        frgManager: FragmentManager,
        department: Department,
        isFromSearch:Boolean
    ) {
        val fragment = OrderAheadProductListFragment()

        // The product list reads the department and a flag telling it whether it was opened from
        // search.
        fragment.arguments = Bundle().apply {
            putParcelable("department", department)
            putBoolean("from_search", isFromSearch)
        }

        frgManager.beginTransaction().replace(containerId,
            fragment,
            "order_ahead_product_list_fragment")
            .addToBackStack("order_ahead_product_list_fragment").commit()
    }


    override fun navigateToFreshDealsFragment(
        containerId: Int,
        frgManager: FragmentManager,
        freshDeals: List<FreshDeal>,
        isAllFreshDeals: Boolean
    ) {
        val bundle = Bundle().apply {
            // Copying into a new ArrayList accepts any List type, unlike the casts used in the
            // confirmation and checkout methods.
            putParcelableArrayList("fresh_deals", ArrayList(freshDeals))
            putBoolean("all_fresh_deals", isAllFreshDeals)
        }

        frgManager.beginTransaction()
            .replace(containerId, FreshDealsFragment().apply { arguments = bundle }, "fresh_deals_fragment")
            .addToBackStack("fresh_deals_fragment")
            .commit()
    }

    /**
     * Starts the detail activity for a catalogue product. The result comes back to the activity's
     * onActivityResult with request code 100. The application context is used only to build the
     * component name.
     */
    override fun navigateToProductDetailActivity(
        activity: FragmentActivity,
        product: Product,
        navigateFrom: OrderAheadProductDetailActivity.NavigateFrom,
        position: Int
    ) {
        val productDetailIntent = Intent(
            activity.applicationContext,
            OrderAheadProductDetailActivity::class.java
        ).putExtra(
            "product",
            product
        ).putExtra(
            "navigation_screen",
            navigateFrom.value
        ).putExtra("product_position", position)

        activity.startActivityForResult(productDetailIntent, 100)
    }

    /**
     * This overload opens the detail screen for an item already in the cart. It sends no
     * product_position extra, and it shares request code 100 with the other overload, so the
     * result handler cannot tell the two apart by code alone.
     */
    override fun navigateToProductDetailActivity(
        activity: FragmentActivity,
        cartProduct: CartProduct,
        navigateFrom: OrderAheadProductDetailActivity.NavigateFrom
    ) {
        val productDetailIntent = Intent(
            activity.applicationContext,
            OrderAheadProductDetailActivity::class.java
        ).putExtra(
            "cart_product",
            cartProduct
        ).putExtra(
            "navigation_screen",
            navigateFrom.value
        )

        activity.startActivityForResult(productDetailIntent, 100)
    }

    override fun navigateToCakeIngredientFragment(
        frgManager: FragmentManager,
        cartProduct: CartProduct,
        listener: OrderAheadCakeIngredientListener
    ) {
        val bundle = Bundle().apply {
            putParcelable("cart_products", cartProduct)
        }
        // The listener is set after getInstance returns, so it is in place before the transaction
        // is committed.
        OrderAheadCakeIngredientFragment.getInstance(bundle).also {
            it.listener = listener
            // The tag is the fragment's class name, while the plain ingredient fragment uses a
            // fixed string. Both replace the same fixed container and are not added to the back
            // stack.
            frgManager.beginTransaction()
                .replace(
                        R.id.fv_ingredient_container,
                        it,
                        OrderAheadCakeIngredientFragment::class.java.name
                )
                .commit()
        }
    }

    override fun navigateToIngredientFragment(
        frgManager: FragmentManager,
        cartProduct: CartProduct,
        listener: OrderAheadIngredientListener
    ) {
        // Builds the same cart_products argument as the cake variant, but creates the fragment
        // with its constructor instead of a factory.
        OrderAheadIngredientFragment().apply {
            arguments = Bundle().apply {
                putParcelable("cart_products", cartProduct)
            }
            this.listener = listener
            frgManager.beginTransaction()
                .replace(
                    R.id.fv_ingredient_container,
                    this,
                    "order_ahead_ingredient_fragment"
                )
                .commit()
        }
    }

    override fun navigateToCartFragment(
        containerId: Int,
        frgManager: FragmentManager,
        cartDepartmentGroup: CartDepartmentGroup?
    ) {
        frgManager.beginTransaction()
            .replace(
                containerId,
                OrderAheadCartFragment().apply {
                    // A null group leaves arguments null rather than an empty Bundle, so the cart
                    // fragment has to handle missing arguments.
                    arguments = cartDepartmentGroup?.let {
                        Bundle().apply { putParcelable("cart_department", it) }
                    }
                },
                "order_ahead_cart_fragment"
            )
            .commit()

    }

    override fun navigateToCheckoutFragment(
        containerId: Int,
        frgManager: FragmentManager,
        cartDepartmentGroups: List<CartDepartmentGroup>?,
        isReorderChangeTime: Boolean
    ) {
        frgManager.beginTransaction()
            .replace(
                containerId,
                OrderAheadCheckoutFragment().apply {
                    arguments = Bundle().apply {
                        putBoolean("reorder_change_timeslot", isReorderChangeTime)
                        // The cast requires cartDepartmentGroups to be a non-null ArrayList, even
                        // though the parameter is declared nullable.
                        putParcelableArrayList(
                            "cart_department_group_list",
                            cartDepartmentGroups as ArrayList<CartDepartmentGroup>
                        ) }
                },
                "order_ahead_checkout_fragment"
            )
            .commit()
    }

    /**
     * Each optional input adds its keys only when it is non-null. For example, orders set and
     * cartDepartmentGroup null gives is_reorder=true plus orders_argument, with no
     * is_reorder_time_change key. Passing all three nulls starts the activity with an empty extras
     * bundle.
     */
    override fun navigateToCheckoutActivity(fragmentActivity: FragmentActivity, cartDepartmentGroups: List<CartDepartmentGroup>?, orders: List<Order>?, cartDepartmentGroup: CartDepartmentGroup?) {
        val bundle = Bundle()
        cartDepartmentGroups?.let { bundle.putParcelableArrayList("cart_department_group_list", it as ArrayList<CartDepartmentGroup>) }
        orders?.let {
            bundle.putBoolean("is_reorder", true)
            bundle.putParcelableArrayList("orders_argument", it as ArrayList<Order>)
        }
        cartDepartmentGroup?.let {
            bundle.putBoolean("is_reorder_time_change", true)
            bundle.putParcelable("cart_department", it)
        }

        val intent = Intent(fragmentActivity, OrderAheadCreateOrderActivity::class.java)
        intent.putExtras(bundle)
        // The class's result-code constant is used as the request code, so onActivityResult must
        // compare requestCode against it.
        fragmentActivity.startActivityForResult(intent, OrderAheadCreateOrderActivity.CREATE_ORDER_ACTIVITY_RESULT_CODE)
    }

    override fun navigateToStoreDetail(
        containerId: Int,
        frgManager: FragmentManager,
        store: OrderAheadStore
    ) {
        frgManager.beginTransaction()
            .replace(containerId,
                StoreDetailFragment().apply {
                    arguments = Bundle().apply {
                        putParcelable("order_ahead_store", store)
                    }
                },
                "order_ahead_store_detail_fragment")
            .addToBackStack("order_ahead_store_detail_fragment")
            .commit()
    }

    override fun navigateToStoreListFilterFragment(
        containerId: Int,
        frgManager: FragmentManager,
        target: Fragment,
        storeFilter: StoreFilter
    ) {
        frgManager.beginTransaction()
            .replace(containerId,
                StoreListFilterFragment().apply {
                    arguments = Bundle().apply {
                        putParcelable("store_filter", storeFilter)
                    }
                    // Linking the filter fragment to the target with this request code lets the
                    // filter deliver its chosen StoreFilter to the target's onActivityResult.
                    setTargetFragment(target, StoreListFilterFragment.STORE_LIST_FILTER_REQUEST_CODE)
                },
                "order_ahead_store_list_filter_fragment")
            .addToBackStack("order_ahead_store_list_filter_fragment")
            .commit()
    }

    override fun navigateToThicknessFragment(
        frgManager: FragmentManager,
        thickness: Thickness?,
        thicknessChange: (Thickness) -> Unit
    ) {

        val bundle = Bundle().apply {
            // A null thickness still stores the key, with a null value, so the fragment sees the
            // key present but gets null when it reads it.
            putParcelable("thickness", thickness)
        }

        frgManager.beginTransaction()
            .replace(
                R.id.fv_thickness_container,
                OrderAheadThicknessFragment().apply {
                    arguments = bundle
                    // The callback is held only on this instance and is not stored in the
                    // arguments Bundle.
                    this.thicknessChange = thicknessChange
                },
                "ORDER_AHEAD_THICKNESS_FRAGMENT"
            )
            .commit()
    }

    override fun navigateToWeightFragment(
        frgManager: FragmentManager,
        weight: Weight?,
        weightChange: (Weight) -> Unit
    ) {
        val bundle = Bundle().apply {
            // As with thickness, a null weight is stored as a key holding null. The weightChange
            // callback is attached to the instance, not to the arguments.
            putParcelable("weight", weight)
        }

        frgManager.beginTransaction()
            .replace(
                R.id.fv_weight_container,
                OrderAheadWeightFragment().apply {
                    arguments = bundle
                    this.weightChange = weightChange
                },
                "ORDER_AHEAD_WEIGHT_FRAGMENT"
            )
            .commit()
    }
}
