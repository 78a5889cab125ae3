package com.taltelin.mobile.commons

import com.taltelin.mobile.commons.data.ProductRequest
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.commons.service.BaseInclusionsAdapter
import com.taltelin.mobile.commons.service.ProductCatalogApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The products the app knows, per location (division and store joined, e.g. "01400356"): those
 * searches and recommendations brought in, kept by [updateProductDetails], and those looked up
 * through [getProducts].
 */
@Singleton
class ProductRepository @Inject constructor(
    private val productCatalogApi: ProductCatalogApi,
    private val inclusionsAdapter: BaseInclusionsAdapter
) {

    private val productsByLocation = HashMap<String, HashMap<String, EnrichedProduct>>()

    /** Keeps [products] as the current details of those products at [locationId]. */
    fun updateProductDetails(products: List<EnrichedProduct>, locationId: String) {
        synchronized(productsByLocation) {
            val productsOfLocation = productsByLocation.getOrPut(locationId) { HashMap() }
            products.forEach { productsOfLocation[it.upc] = it }
        }
    }

    /**
     * The products [request] asks for, in its order: those known at its location, the others
     * from the catalog service (and then kept). UPCs the service doesn't know, or can't be asked
     * for, are left out.
     */
    suspend fun getProducts(request: ProductRequest): List<EnrichedProduct> {
        val missing = request.upcs.filter { known(request.locationId, it) == null }
        if (missing.isNotEmpty()) {
            updateProductDetails(fetch(request, missing), request.locationId)
        }
        return request.upcs.mapNotNull { known(request.locationId, it) }
    }

    private fun known(locationId: String, upc: String): EnrichedProduct? =
        synchronized(productsByLocation) { productsByLocation[locationId]?.get(upc) }

    private suspend fun fetch(request: ProductRequest, upcs: List<String>): List<EnrichedProduct> =
        withContext(Dispatchers.IO) {
            try {
                val response = productCatalogApi.getProductsByUpcs(
                    request.divNumber,
                    request.storeNumber,
                    request.bannerKey,
                    upcs,
                    inclusionsAdapter.getAppendedInclusions(request.inclusions),
                    null
                ).execute()
                if (response.isSuccessful) response.body()?.productList.orEmpty() else emptyList()
            } catch (e: IOException) {
                emptyList()
            }
        }
}
