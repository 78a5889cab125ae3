/*
 * Loads the ingredient groups for a cart product and keeps the user's ingredient choices in sync
 * between a shared list and that cart product. Setting a cart product starts a fetch through
 * switchMap, and the LOADING, SUCCESS and ERROR states drive the loader, error and
 * required-ingredient events. On SUCCESS the fetched groups replace the list, any choices the cart
 * product already holds are applied to them, and the selected ingredients are then written back to
 * the cart product. ingredientChange and checkValidation read the same list, so their results
 * reflect only the last SUCCESS.
 */
package com.taltelin.mobile.orderAhead.productDetail.ingredient

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import com.taltelin.mobile.orderAhead.common.OrderAheadAnalytics
import com.taltelin.mobile.orderAhead.common.OrderAheadViewMapper
import com.taltelin.mobile.orderAhead.common.Utils
import com.taltelin.mobile.orderAhead.model.CartProduct
import com.taltelin.mobile.orderAhead.model.IngredientGroup
import com.taltelin.mobile.orderAhead.provider.domain.interactor.UseCaseFetchIngredients
import com.taltelin.mobile.orderAhead.provider.domain.model.BaseModel
import com.taltelin.mobile.viewmodel.SingleLiveEvent
import javax.inject.Inject

class OrderAheadIngredientViewModel @Inject constructor(
    private val context: Context,
    private val useCaseFetchIngredients: UseCaseFetchIngredients,
    private val viewMapper: OrderAheadViewMapper,
    private val analytics: OrderAheadAnalytics
) : ViewModel() {

    /**
     * Shared working list whose ingredients' isSelected flags are what the cart product and the
     * validation are built from; it is empty until the first SUCCESS.
     */
    private val ingredientGroupList = arrayListOf<IngredientGroup>()

    private val _loader = SingleLiveEvent<Boolean>()
    val loader: LiveData<Boolean> = _loader

    private val _errorMessage = SingleLiveEvent<String>()
    val errorMessage: LiveData<String> = _errorMessage

    private val _hasRequiredIngredients = SingleLiveEvent<Boolean>()
    val hasRequiredIngredients: LiveData<Boolean> = _hasRequiredIngredients

    private val _ingredientChange = SingleLiveEvent<Unit>()
    val ingredientChange: LiveData<Unit> = _ingredientChange

    private val _invalidIngredientGroups = SingleLiveEvent<List<IngredientGroup>>()
    val invalidIngredientGroups: LiveData<List<IngredientGroup>> = _invalidIngredientGroups

    private val _cartProduct = MutableLiveData<CartProduct>()
    /**
     * switchMap drops the previous fetch when a new cart product arrives, so only the latest
     * product's result reaches observers.
     */
    val ingredientGroups: LiveData<List<IngredientGroup>?> = _cartProduct.switchMap { data ->
        val params = UseCaseFetchIngredients.Params(
            data.product.getDepartmentId(),
            data.product.category.id,
            data.product.id
        )
        val ingredientSubscription: LiveData<List<IngredientGroup>?> =
            useCaseFetchIngredients.execute(params).map { ingredientModel ->
                when (ingredientModel.status) {
                    BaseModel.Status.LOADING -> {
                        _loader.postValue(true)
                    }
                    BaseModel.Status.SUCCESS -> {
                        _loader.postValue(false)

                        // Groups are replaced on each SUCCESS, so a second cart product or a
                        // repeated SUCCESS holds only its own groups.
                        ingredientGroupList.clear()
                        ingredientGroupList.addAll(viewMapper.convert(ingredientModel))
                        // A cart product that already carries groups has its choices restored onto
                        // the fresh groups; an empty one keeps the flags the mapper produced.
                        if (data.ingredientGroups.isNotEmpty()) {
                            updateIngredientInList(data)
                        }
                        // Runs after the restore, so the cart product ends up holding exactly the
                        // selected ingredients of the fresh groups.
                        updateIngredientInCartProduct(data)

                        _hasRequiredIngredients.postValue(ingredientGroupList.any { it.isRequired })
                        _ingredientChange.postValue(Unit)

                        return@map ingredientGroupList
                    }
                    BaseModel.Status.ERROR -> {
                        _loader.postValue(false)
                        _errorMessage.postValue(Utils.getErrorMessage(context, ingredientModel))
                    }
                }
                // LOADING and ERROR reach this point, so observers receive null for both.
                return@map null
            }

        return@switchMap ingredientSubscription
    }

    /**
     * postValue applies the value later on the main thread, so an immediate ingredientChange call
     * may still see the previous product.
     */
    fun setCartProduct(cartProduct: CartProduct) = _cartProduct.postValue(cartProduct)

    fun ingredientChange() {
        // With no product set, the cart is left untouched, but the change event is still posted.
        _cartProduct.value?.let { updateIngredientInCartProduct(it) }
        _ingredientChange.postValue(Unit)
    }

    private fun updateIngredientInList(cartProduct: CartProduct) {
        cartProduct.ingredientGroups.forEach { ingredientGroup ->
            ingredientGroup.isFlexible = cartProduct.product.isIngredientFlexible
            // Matching relies on IngredientGroup equality; a cart group with no equal fetched
            // group is skipped.
            val group = ingredientGroupList.find { it == ingredientGroup }
            group?.ingredients?.forEach {
                // An ingredient becomes selected only if the cart group contains an equal one, so
                // any other ingredient in the group is deselected.
                it.isSelected = ingredientGroup.ingredients.contains(it)
            }
        }
    }

    /**
     * Groups with selected ingredients are copied with only those ingredients, and groups with
     * none are dropped; for A(x selected, y) and B(z), the cart receives [A(x)].
     */
    private fun updateIngredientInCartProduct(cartProduct: CartProduct) {
        val filteredIngredientGroup = arrayListOf<IngredientGroup>()

        ingredientGroupList.forEach { ingredientGroup ->
            with(ingredientGroup) {
                isFlexible = cartProduct.product.isIngredientFlexible
                if (ingredients.any { it.isSelected }) {
                    filteredIngredientGroup.add(
                        copy(ingredients = ingredients.filter { it.isSelected })
                    )
                }
            }
        }
        cartProduct.ingredientGroups = filteredIngredientGroup
    }

    /**
     * Collects required groups that have no selection; an empty list means every constraint is
     * met, which is also the result before any SUCCESS.
     */
    fun checkValidation() {
        val filteredIngredientGroup = ingredientGroupList.filter { ingredientGroup ->
            ingredientGroup.isRequired &&
                ingredientGroup.ingredients.none { ingredient ->
                    ingredient.isSelected
                }
        }

        _invalidIngredientGroups.postValue(filteredIngredientGroup)
    }

    fun sendIngredientConstraintErrorAnalytics(invalidIngredientGroups: List<IngredientGroup>) {
        analytics.sendIngredientConstraintErrorAnalytics(invalidIngredientGroups)
    }
}
