package com.taltelin.mobile.newcart.ui.items

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.design.components.KdsStepper
import com.taltelin.mobile.R
import com.taltelin.mobile.analytics.DisplayAlertAnalyticsWrapper
import com.taltelin.mobile.cart.domain.CartItem
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.digitalcoupons.utils.ProductCouponAnalyticActionManager
import com.taltelin.mobile.fragments.common.AbstractFragment
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.newcart.ui.tabs.CartTabType
import java.text.NumberFormat
import java.util.Locale
import javax.inject.Inject

/**
 * The items of one cart tab: each line with its title, its price at the line's quantity, a
 * stepper that changes the quantity (zero takes it out) and a button that removes it.
 */
class CartListFragment : AbstractFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var displayAlertAnalyticsWrapper: DisplayAlertAnalyticsWrapper

    @Inject
    lateinit var productCouponAnalyticActionManager: ProductCouponAnalyticActionManager

    @Inject
    lateinit var lafSelectors: LAFSelectors

    @Inject
    lateinit var configurationComponent: ConfigurationComponent

    private val viewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(CartListViewModel::class.java)
    }

    private val cartTabType: CartTabType
        get() = CartTabType.valueOf(requireArguments().getString(CART_TAB_TYPE) ?: CartTabType.PICKUP.name)

    private val adapter = ItemsAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_cart_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.cart_list_items).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@CartListFragment.adapter
        }
        viewModel.start(cartTabType)
        viewModel.productsLD.observe(viewLifecycleOwner) { lists ->
            lists?.let { adapter.items = it.cartItems + it.seasonalItems }
            view.findViewById<TextView>(R.id.cart_list_empty).visibility =
                if (adapter.items.isEmpty()) View.VISIBLE else View.GONE
        }
        viewModel.itemActionLiveData.observe(viewLifecycleOwner) { action ->
            if (action.itemActionType == CartListViewModel.ItemActionType.DELETE) {
                adapter.items = adapter.items.filter { it !== action.cartItem }
            }
        }
    }

    private inner class ItemsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        var items: List<CartItem> = emptyList()
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.row_cart_product, parent, false)
        ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = items[position]
            val view = holder.itemView
            view.findViewById<TextView>(R.id.cart_product_tv_name).text = item.displayTitle
            showPrice(view, item)
            view.findViewById<KdsStepper>(R.id.cart_product_quantity_stepper).apply {
                setQuantity(item.cartQuantity)
                registerListener(object : KdsStepper.Listener {
                    override fun onQuantityChange(quantity: Int, stepperAction: KdsStepper.StepperAction) {
                        item.cartQuantity = quantity
                        showPrice(view, item)
                        viewModel.itemActionClicked(item, holder.adapterPosition)
                    }
                })
            }
            view.findViewById<View>(R.id.cart_product_iv_remove).setOnClickListener {
                viewModel.deleteItem(item, item in seasonalItems(), holder.adapterPosition)
            }
        }

        private fun seasonalItems() = viewModel.productsLD.value?.seasonalItems.orEmpty()

        private fun showPrice(view: View, item: CartItem) {
            view.findViewById<TextView>(R.id.cart_product_tv_price).text = NumberFormat.getCurrencyInstance(Locale.US)
                .format(item.promoUnitPriceOrRegularUnitPrice.multiply(item.cartQuantity.toBigDecimal()))
        }
    }

    companion object {
        private const val CART_TAB_TYPE = "CART_TAB_TYPE"

        /** The list of the items of [cartTabType]. */
        fun build(cartTabType: CartTabType) = CartListFragment().apply {
            arguments = Bundle().apply { putString(CART_TAB_TYPE, cartTabType.name) }
        }
    }
}
