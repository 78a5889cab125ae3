package com.taltelin.mobile.commons.validation

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Asks the product validation service whether items may be bought in the quantities the shopper
 * has, and reads the answers.
 */
class ProductValidationManager @Inject constructor(
    private val productValidationApi: ProductValidationApi
) {

    /**
     * Validates [validations]; [ProductValidationResults.Success] holds one answer an item,
     * [ProductValidationResults.Failure] that the service could not be asked or refused.
     */
    suspend fun checkProductValidation(validations: List<Validations>): ProductValidationResults =
        withContext(Dispatchers.IO) {
            try {
                val response = productValidationApi.validate(validations).execute()
                val body = response.body()
                if (response.isSuccessful && body != null) {
                    ProductValidationResults.Success(body)
                } else {
                    ProductValidationResults.Failure
                }
            } catch (e: Exception) {
                ProductValidationResults.Failure
            }
        }

    /** The UPCs of the items over their quantity limit, each once. */
    fun getUpcsContainingMaxQuantityError(validations: List<ProductValidation>): List<String> =
        validations.filter { it.hasMaxQuantityError }.map { it.upc }.distinct()

    /** The answer of [checkProductValidation]. */
    sealed class ProductValidationResults {
        /** The service's answer, one [ProductValidation] an item. */
        data class Success(val validations: List<ProductValidation>) : ProductValidationResults()

        /** The service could not be reached or refused the request. */
        object Failure : ProductValidationResults()
    }
}
