/*
 * Connects the ingredient ViewModel to IngredientGroupAdapter and to the detail screen's listener.
 * The ViewModel's groups fill the adapter, adapter taps go back as ingredientChange, and the
 * ViewModel's change, required and validation results go on to listener. An empty invalid list
 * tells the listener the choice is valid; any other list marks those groups and sends analytics.
 */
package com.taltelin.mobile.orderAhead.productDetail.ingredient

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.mobile.databinding.FragmentOhIngredientBinding
import com.taltelin.mobile.orderAhead.common.Utils
import com.taltelin.mobile.orderAhead.model.CartProduct
import com.taltelin.mobile.orderAhead.productDetail.OrderAheadProductDetailActivity
import com.taltelin.mobile.orderAhead.productDetail.OrderAheadProductDetailListener
import com.taltelin.mobile.ui.ViewBindingFragment
import javax.inject.Inject

/**
 * The product detail's ingredient choices for the cart product in the arguments; it tells
 * [listener] of changes, of required groups and, when the detail screen asks, whether the choice
 * is complete.
 */
class OrderAheadIngredientFragment :
    ViewBindingFragment<FragmentOhIngredientBinding>(FragmentOhIngredientBinding::inflate),
    OrderAheadProductDetailListener {

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel by viewModels<OrderAheadIngredientViewModel> { viewModelFactory }

    private val adapter = IngredientGroupAdapter { viewModel.ingredientChange() }

    /** The detail screen; set by the navigator, not kept over recreation. */
    var listener: OrderAheadIngredientListener? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.errorMessage.observe(viewLifecycleOwner) { Utils.showMessageAlert(requireContext(), message = it) }
        binding.rvIngredientGroups.adapter = adapter
        // The loader shows only when the host is OrderAheadProductDetailActivity; any other host
        // leaves it hidden.
        viewModel.loader.observe(viewLifecycleOwner) { (activity as? OrderAheadProductDetailActivity)?.showHideLoader(it) }
        viewModel.ingredientGroups.observe(viewLifecycleOwner) { groups -> groups?.let { adapter.groups = it } }
        viewModel.ingredientChange.observe(viewLifecycleOwner) { listener?.onIngredientChange() }
        viewModel.hasRequiredIngredients.observe(viewLifecycleOwner) { listener?.onIngredientRequired(it) }
        viewModel.invalidIngredientGroups.observe(viewLifecycleOwner) {
            adapter.invalidGroups = it
            if (it.isEmpty()) listener?.onValidIngredients() else viewModel.sendIngredientConstraintErrorAnalytics(it)
        }
        // Comes after every observer is registered, so the results for this cart product reach
        // them; without the argument nothing is loaded.
        arguments?.getParcelable<CartProduct>("cart_products")?.let { viewModel.setCartProduct(it) }
    }

    /**
     * The answer comes back through invalidIngredientGroups above, not as a return value.
     */
    override fun onCheckoutIngredientValidation() = viewModel.checkValidation()

    /**
     * Plain ingredients have no cake message part, so this request does nothing.
     */
    override fun onCheckCakeMessagePartAvailability() = Unit
}
