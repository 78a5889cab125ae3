package com.taltelin.mobile.orderAhead.productDetail.cake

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
import com.taltelin.mobile.orderAhead.provider.domain.model.IngredientGroupModel
import com.taltelin.mobile.viewmodel.SingleLiveEvent
import javax.inject.Inject

/**
 * ViewModel class for handling ingredients for cakes screen
 *
 * @property context context used to resolve error messages
 * @property useCaseFetchIngredients to fetch Ingredient With a Valid Product Id
 * @property viewMapper To convert domain model to ingredient model
 * @property analytics to send analytics events
 */
class OrderAheadCakeIngredientViewModel @Inject constructor(
    private val context: Context,
    private val useCaseFetchIngredients: UseCaseFetchIngredients,
    private val viewMapper: OrderAheadViewMapper,
    private val analytics: OrderAheadAnalytics
) : ViewModel() {

    /**
     * List of ingredient groups assigned to product
     */
    private val ingredientGroupList = mutableListOf<IngredientGroup>()

    private val _loader = SingleLiveEvent<Boolean>()

    /**
     * Loading state
     */
    val loader: LiveData<Boolean> = _loader

    private val _errorMessage = SingleLiveEvent<String?>()

    /**
     * Error message
     */
    val errorMessage: LiveData<String?> = _errorMessage

    private val _hasRequiredIngredients = SingleLiveEvent<Boolean>()

    /**
     * Required ingredients available state
     */
    val hasRequiredIngredients: LiveData<Boolean> = _hasRequiredIngredients

    private val _ingredientChange = SingleLiveEvent<Unit>()

    /**
     * Ingredient field selection changed
     */
    val ingredientChange: LiveData<Unit> = _ingredientChange

    private val _updateIngredientGroups = SingleLiveEvent<List<IngredientGroup>>()

    /**
     * Ingredient groups after a selection change
     */
    val updateIngredientGroups: LiveData<List<IngredientGroup>> = _updateIngredientGroups

    private val _invalidIngredientGroups = SingleLiveEvent<List<IngredientGroup>>()

    /**
     * Ingredient field invalid required group(s)
     */
    val invalidIngredientGroups: LiveData<List<IngredientGroup>> = _invalidIngredientGroups

    private val _cartProduct = MutableLiveData<CartProduct>()

    private val _cakeMessagePartAvailability = SingleLiveEvent<Boolean>()

    /**
     * Cake message part availability
     */
    val cakeMessagePartAvailability: LiveData<Boolean> = _cakeMessagePartAvailability

    /**
     * @param cartProduct cart product whose ingredients are loaded
     */
    fun setCartProduct(cartProduct: CartProduct) {
        // postValue delivers on the main thread later, so a read of _cartProduct.value right after
        // this call may still see the previous product.
        _cartProduct.postValue(cartProduct)
    }

    /**
     * @param ingredientGroup ingredient group containing the ingredient
     * @param ingredientPosition position of the ingredient to toggle
     */
    fun ingredientChange(ingredientGroup: IngredientGroup, ingredientPosition: Int) {
        // Acts as a single-choice toggle within the group: only the tapped position can end up
        // selected, and tapping an already selected ingredient clears the whole group. Example:
        // positions 0..2 with 1 selected, tap 1 gives none selected, tap 2 gives only 2.
        ingredientGroup.ingredients.forEachIndexed { index, ingredient ->
            ingredient.isSelected =
                index == ingredientPosition && !ingredient.isSelected
        }
        // Before any cart product is set, selections change only the displayed groups and are not
        // written to a cart product.
        _cartProduct.value?.let {
            updateIngredientInCartProduct(it)
        }
        // The same mutable list instance is posted each time, so observers see in-place changes
        // rather than a new list.
        _updateIngredientGroups.postValue(ingredientGroupList)
        _ingredientChange.postValue(Unit)
    }

    /**
     * Updates ingredient state in ingredient groups
     * @param cartProduct: cart product data class
     */
    private fun updateIngredientInList(cartProduct: CartProduct) {
        cartProduct.ingredientGroups.forEach { ingredientGroup ->
            ingredientGroup.isFlexible = cartProduct.product.isIngredientFlexible
            // Matching relies on IngredientGroup equality; a group from the cart product that
            // equals no fetched group leaves no selection behind.
            ingredientGroupList.firstOrNull { it == ingredientGroup }?.let { listGroup ->
                listGroup.ingredients.forEach {
                    // An ingredient counts as selected only if the saved group contains an equal
                    // ingredient, so every other ingredient in a matched group is cleared.
                    it.isSelected = ingredientGroup.ingredients.contains(it)
                }
            }
        }
    }

    /**
     * Updates ingredient state in cart product
     * @param cartProduct: cart product data class
     */
    private fun updateIngredientInCartProduct(cartProduct: CartProduct) {
        val selectedIngredientGroups = mutableListOf<IngredientGroup>()
        ingredientGroupList.forEach { ingredientGroup ->
            ingredientGroup.isFlexible = cartProduct.product.isIngredientFlexible
            if (ingredientGroup.ingredients.any { ingredient ->
                    ingredient.isSelected
                }) {
                ingredientGroup.ingredients.filter { ingredient -> ingredient.isSelected }
                    .apply {
                        // Stores a copy holding only the selected ingredients, so the cart product
                        // never shares the full ingredient list with the displayed groups.
                        selectedIngredientGroups.add(ingredientGroup.copy(ingredients = this))
                    }
            }
        }
        cartProduct.ingredientGroups = selectedIngredientGroups
    }

    /**
     * Method to check required ingredient constraints are selected
     */
    fun checkValidation() {
        val invalidIngredientGroups = ingredientGroupList.filter {
            // A required group is invalid only when none of its ingredients is selected; optional
            // groups never appear here, and an empty result means the selection passes.
            it.isRequired && !it.ingredients.any { ingredient -> ingredient.isSelected }
        }
        _invalidIngredientGroups.postValue(invalidIngredientGroups)
    }

    /**
     * Method to check cake message part is available
     */
    fun checkCakeMessagePartAvailability() {
        val ingredientGroup =
            ingredientGroupList.firstOrNull { it.cakePart == IngredientGroupModel.CakePart.MESSAGE }
        // Reports false when no message group exists or nothing in it is selected.
        _cakeMessagePartAvailability.postValue(
            ingredientGroup != null && ingredientGroup.ingredients.any { it.isSelected })
    }

    /**
     * Ingredient groups fetched by the use case for the current cart product
     */
    val ingredientGroups: LiveData<List<IngredientGroup>?> =
        _cartProduct.switchMap { cartProduct ->
            useCaseFetchIngredients.execute(
                UseCaseFetchIngredients.Params(
                    cartProduct.product.getDepartmentId(),
                    cartProduct.product.category.id,
                    cartProduct.product.id
                )
            ).map {
                when (it.status) {
                    BaseModel.Status.LOADING -> {
                        _loader.postValue(true)
                        // LOADING and ERROR both emit null, so observers of ingredientGroups must
                        // treat null as "no data yet or failed" rather than as an empty list.
                        return@map null
                    }
                    BaseModel.Status.SUCCESS -> {
                        _loader.postValue(false)
                        // Results replace earlier ones, so a second SUCCESS emission or a new
                        // cart product does not add duplicate groups to the list.
                        ingredientGroupList.clear()
                        ingredientGroupList.addAll(
                            viewMapper.convert(it)
                        )
                        // Restores selections already held by the cart product onto the fetched
                        // groups before the cart product is rebuilt from them; skipping this would
                        // wipe a saved selection.
                        if (cartProduct.ingredientGroups.isNotEmpty()) {
                            updateIngredientInList(cartProduct)
                        }
                        // Runs even when nothing was restored, so the cart product always ends up
                        // holding only groups that have at least one selected ingredient.
                        updateIngredientInCartProduct(cartProduct)
                        _hasRequiredIngredients.postValue(ingredientGroupList.any { ingredientGroup -> ingredientGroup.isRequired })
                        _ingredientChange.postValue(Unit)
                        return@map ingredientGroupList
                    }
                    BaseModel.Status.ERROR -> {
                        _loader.postValue(false)
                        _errorMessage.postValue(Utils.getErrorMessage(context, it))
                        return@map null
                    }
                }
            }
        }

    /**
     * Send Ingredient Constraint Error custom analytics event
     */
    fun sendIngredientConstraintErrorAnalytics(invalidIngredientGroups: List<IngredientGroup>) {
        analytics.sendIngredientConstraintErrorAnalytics(
            invalidIngredientGroups
        )
    }
}
