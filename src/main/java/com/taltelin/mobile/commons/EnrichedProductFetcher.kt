package com.taltelin.mobile.commons

import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.commons.service.BaseInclusionsAdapter
import com.taltelin.mobile.commons.service.ProductCatalogApi
import java.io.IOException
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Looks products up by UPC for a division and store, keeping those it has seen (from lookups and
 * from searches, through [updateProductsCache]) so that a product shown once is not asked for
 * again. The lookups block: call them off the main thread.
 */
@Singleton
class EnrichedProductFetcher @Inject constructor(
    private val productCatalogApi: ProductCatalogApi,
    private val inclusionsAdapter: BaseInclusionsAdapter
) {

    private val cache = HashMap<String, EnrichedProduct>()

    /**
     * The products with [upcs] at the store, those already seen from the cache and the others
     * from the catalog service, in the order of [upcs]. UPCs the service doesn't know, or can't be
     * asked for, are left out.
     *
     * @param inStore true to price the products as they are sold in the store
     */
    fun getProductsForUpcs(
        division: String,
        store: String,
        banner: String,
        upcs: List<String>,
        inclusions: List<String> = emptyList(),
        inStore: Boolean = false
    ): List<EnrichedProduct> {
        val missing = upcs.filter { synchronized(cache) { key(division, store, it) !in cache } }
        if (missing.isNotEmpty()) {
            updateProductsCache(fetch(division, store, banner, missing, inclusions, inStore), division, store)
        }
        return synchronized(cache) { upcs.mapNotNull { cache[key(division, store, it)] } }
    }

    /**
     * The products with [upcs] fresh from the catalog service, replacing what the cache held for
     * them; an empty list when the service can't be reached.
     */
    fun refreshProductsCache(
        division: String,
        banner: String,
        store: String,
        upcs: List<String>,
        inclusions: List<String> = emptyList(),
        inStore: Boolean = false
    ): List<EnrichedProduct> {
        if (upcs.isEmpty()) return emptyList()
        return fetch(division, store, banner, upcs, inclusions, inStore).also {
            updateProductsCache(it, division, store)
        }
    }

    /**
     * Keeps [products] as the store's current ones, replacing any held for the same UPC. They are
     * kept whatever optional parts ([inclusions]) they were loaded with.
     */
    @Suppress("UNUSED_PARAMETER")
    fun updateProductsCache(
        products: List<EnrichedProduct>,
        division: String,
        store: String,
        inclusions: List<String> = emptyList()
    ) {
        synchronized(cache) {
            products.forEach { cache[key(division, store, it.upc)] = it }
        }
    }

    private fun fetch(
        division: String,
        store: String,
        banner: String,
        upcs: List<String>,
        inclusions: List<String>,
        inStore: Boolean
    ): List<EnrichedProduct> = try {
        val response = productCatalogApi.getProductsByUpcs(
            division,
            store,
            banner,
            upcs,
            inclusionsAdapter.getAppendedInclusions(inclusions),
            if (inStore) IN_STORE_FULFILLMENT else null
        ).execute()
        if (response.isSuccessful) response.body()?.productList.orEmpty() else emptyList()
    } catch (e: IOException) {
        emptyList()
    }

    private fun key(division: String, store: String, upc: String) = "$division$store:$upc"

    private companion object {
        const val IN_STORE_FULFILLMENT = "IN_STORE"
    }
}
