package com.taltelin.mobile.orderAhead.productDetail.cake

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.mobile.databinding.FragmentOhIngredientBinding
import com.taltelin.mobile.orderAhead.common.Utils
import com.taltelin.mobile.orderAhead.model.CartProduct
import com.taltelin.mobile.orderAhead.model.IngredientGroup
import com.taltelin.mobile.orderAhead.productDetail.OrderAheadProductDetailActivity
import com.taltelin.mobile.orderAhead.productDetail.OrderAheadProductDetailListener
import com.taltelin.mobile.ui.ViewBindingFragment
import javax.inject.Inject

/**
 * The product detail's cake choices (flavour, borders, roses, message...) for the cart product in
 * the arguments; it tells [listener] of changes and, when the detail screen asks, whether the
 * choice is complete and whether the cake has a part to write the message on.
 */
class OrderAheadCakeIngredientFragment :
    ViewBindingFragment<FragmentOhIngredientBinding>(FragmentOhIngredientBinding::inflate),
    OrderAheadProductDetailListener {

    /** Told when a group row is tapped. */
    interface IngredientGroupListener {
        fun onIngredientGroupClick(ingredientGroup: IngredientGroup)
    }

    /** Told when an ingredient row of a group is tapped. */
    interface IngredientListener {
        fun onIngredientClick(ingredientGroup: IngredientGroup, ingredientPosition: Int)
    }

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel by viewModels<OrderAheadCakeIngredientViewModel> { viewModelFactory }

    private val adapter = OrderAheadCakeIngredientAdapter { group, position -> viewModel.ingredientChange(group, position) }

    /** The detail screen; set by the navigator, not kept over recreation. */
    var listener: OrderAheadCakeIngredientListener? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.errorMessage.observe(viewLifecycleOwner) { it?.let { Utils.showMessageAlert(requireContext(), message = it) } }
        binding.rvIngredientGroups.adapter = adapter
        viewModel.loader.observe(viewLifecycleOwner) { (activity as? OrderAheadProductDetailActivity)?.showHideLoader(it) }
        viewModel.ingredientGroups.observe(viewLifecycleOwner) { groups -> groups?.let { adapter.groups = it } }
        viewModel.updateIngredientGroups.observe(viewLifecycleOwner) { adapter.groups = it }
        viewModel.ingredientChange.observe(viewLifecycleOwner) { listener?.onIngredientChange() }
        viewModel.cakeMessagePartAvailability.observe(viewLifecycleOwner) { listener?.onCakeMessagePartAvailability(it) }
        viewModel.invalidIngredientGroups.observe(viewLifecycleOwner) {
            adapter.invalidGroups = it
            if (it.isEmpty()) listener?.onValidIngredients() else viewModel.sendIngredientConstraintErrorAnalytics(it)
        }
        arguments?.getParcelable<CartProduct>("cart_products")?.let { viewModel.setCartProduct(it) }
    }

    override fun onCheckoutIngredientValidation() = viewModel.checkValidation()

    override fun onCheckCakeMessagePartAvailability() = viewModel.checkCakeMessagePartAvailability()

    companion object {
        /** A cake ingredient fragment with [bundle] as its arguments. */
        fun getInstance(bundle: Bundle) = OrderAheadCakeIngredientFragment().apply { arguments = bundle }
    }
}
