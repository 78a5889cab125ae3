/*
 * Loads a department's products and exposes them as LiveData for a product list screen split by
 * category. Setting the department starts the fetch through the switchMap behind
 * productListViewLiveData, whose status stream drives the loader, error and no-products events. A
 * successful fetch groups products by category into productListViews, which stays as shared state
 * so categorySelected can later post any category's products by index. The first category's
 * products are posted at once. The switchMap runs only while productListViewLiveData has an active
 * observer, so a fetch needs both that observer and setDepartment.
 */
package com.taltelin.mobile.orderAhead.productList

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.switchMap

import com.taltelin.mobile.orderAhead.common.OrderAheadViewMapper
import com.taltelin.mobile.orderAhead.common.Utils
import com.taltelin.mobile.orderAhead.model.Department
import com.taltelin.mobile.orderAhead.model.Product
import com.taltelin.mobile.orderAhead.model.ProductListView
import com.taltelin.mobile.orderAhead.provider.OrderAheadComponent
import com.taltelin.mobile.orderAhead.provider.domain.interactor.UseCaseFetchProducts
import com.taltelin.mobile.orderAhead.provider.domain.model.BaseModel
import com.taltelin.mobile.viewmodel.SingleLiveEvent

import javax.inject.Inject

class OrderAheadProductListViewModel @Inject constructor(private val context: Context,
    private val useCaseFetchProducts: UseCaseFetchProducts,
    private val component: OrderAheadComponent,
    private val viewMapper: OrderAheadViewMapper) : ViewModel() {

    /**
     * Posts the current store's name from the component as the screen title.
     */
    fun setTitle() {
        _title.postValue(component.currentStore.name)
    }

    fun setDepartment(department: Department) {

        // A department is posted only while none is set, so later calls do not start a new fetch.
        if (this.department.value == null) this.department.postValue(department)
    }

    // Error message
    private val _errorMessage = SingleLiveEvent<String>()
    val errorMessage: LiveData<String> = _errorMessage

    // Loader
    private val _loader = SingleLiveEvent<Boolean>()
    val loader: LiveData<Boolean> = _loader

    // Title
    private val _title = MutableLiveData<String?>()
    val title: LiveData<String?> = _title

    private val _products = MutableLiveData<List<Product>?>()
    val products: LiveData<List<Product>?> = _products

    // No Products
    private val _noProducts = MutableLiveData<Unit>()
    val noProducts: LiveData<Unit> = _noProducts

    // All categories. We'll send the 1st category's products initially, rest depend on the user
    private val productListViews = mutableListOf<ProductListView>()

    // This triggers ProductList Fetch
    private val department = MutableLiveData<Department>()
    /**
     * Each new department value starts a fetch and replaces the previous source. The mapped value
     * is null for LOADING, for ERROR and for an empty result, and the grouped category list on
     * success.
     */
    val productListViewLiveData: LiveData<List<ProductListView>?> = department.switchMap {
        val params = UseCaseFetchProducts.Params(
            it.id
        )
        useCaseFetchProducts.execute(params).map { model ->

            when (model.status) {
                BaseModel.Status.LOADING -> {
                    _loader.postValue(true)
                    null
                }
                BaseModel.Status.SUCCESS -> {

                    // groupBy keeps the order in which categories first appear, so the first view
                    // is the first product's category. For example, products in categories A, B, A
                    // give views [A with 2 products, B with 1]. The groups are appended to the
                    // views already held.
                    _loader.postValue(false)
                    // Get Product List from Domain Model
                    viewMapper.convert(model, it).let { productList ->

                        if (productList.isEmpty()) null
                        else {
                            // Convert ProductList to ViewProductList
                            productListViews.addAll(productList.groupBy { product ->
                                product.category
                            }.map { entry ->
                                ProductListView(
                                    entry.key, entry.value
                                )
                            })

                            // Post the first Cat's products
                            _products.postValue(productListViews.first().products)

                            // Returns the whole held list, the same list object that
                            // categorySelected indexes into.
                            productListViews
                        }
                    }?.also { productListViewList ->
                        productListViewList
                    } ?: run {
                        // Reached only when the mapped product list is empty: noProducts fires and
                        // observers receive null.
                        _noProducts.postValue(Unit)
                        null
                    }
                }

                BaseModel.Status.ERROR -> {
                    _loader.postValue(false)
                    // The error text is derived from the failed model by Utils.getErrorMessage,
                    // using the context.
                    _errorMessage.postValue(Utils.getErrorMessage(context, model))
                    null
                }
            }
        }
    }

    // For categories screen, pass the selected category's products
    fun categorySelected(position: Int) {

        // position indexes productListViews in grouping order. It must be below the number of
        // categories, or the lookup throws IndexOutOfBoundsException, as it does for any position
        // before a successful fetch fills the list.
        _products.postValue(productListViews[position].products)
    }
}
