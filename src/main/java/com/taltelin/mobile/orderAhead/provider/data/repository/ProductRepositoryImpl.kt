/*
 * Fetches product listings, one product's detail and fresh-deal products from OrderAheadService,
 * then turns each response into a domain model through OrderAheadDataMapper. Every request also
 * sends the division code and the customer's email. Both are read from OrderAheadComponent at call
 * time, so the email is null when no customer is set. A null service response throws
 * NullPointerException rather than yielding an empty model.
 */
package com.taltelin.mobile.orderAhead.provider.data.repository

import com.taltelin.mobile.orderAhead.provider.OrderAheadComponent
import com.taltelin.mobile.orderAhead.provider.data.OrderAheadService
import com.taltelin.mobile.orderAhead.provider.data.repository.mappers.OrderAheadDataMapper
import com.taltelin.mobile.orderAhead.provider.domain.ProductRepository
import com.taltelin.mobile.orderAhead.provider.domain.model.ProductModel
import com.taltelin.mobile.orderAhead.provider.domain.model.ProductWrapperModel
import javax.inject.Inject

class ProductRepositoryImpl @Inject constructor(
    private val service: OrderAheadService,
    private val component: OrderAheadComponent,
    private val dataMapper: OrderAheadDataMapper
) : ProductRepository {

    /**
     * The whole response goes to the mapper as-is, unlike getProductDetail, which maps only its
     * nested productResponse.
     */
    override suspend fun getProducts(storeNumber: String, departmentId: String): ProductWrapperModel =
        dataMapper.convert(
            service.getProducts(
                division = component.divisionCode,
                departmentId = departmentId,
                storeNumber = storeNumber,
                email = component.customer?.email
            )!!
        )

    override suspend fun getProductDetail(storeNumber: String, departmentId: String, categoryId: String, productId: String): ProductModel =
        dataMapper.convert(
            service.getProductDetail(
                division = component.divisionCode,
                departmentId = departmentId,
                categoryId = categoryId,
                productId = productId,
                storeNumber = storeNumber,
                email = component.customer?.email
            )!!.productResponse
        )

    /**
     * No department is passed here, so only the store, division and email select which deals come
     * back.
     */
    override suspend fun getFreshDealsProducts(storeNumber: String): ProductWrapperModel =
      dataMapper.convert(
          service.getFreshDealProducts(
              division = component.divisionCode,
              storeNumber = storeNumber,
              email = component.customer?.email
          )!!
      )
}
