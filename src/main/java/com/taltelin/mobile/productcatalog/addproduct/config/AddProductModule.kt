/*
 * Gives Dagger a ProductManager built from a Context, a CartHelper, LAFSelectors and a
 * ShoppingListItemActionHelper that the graph must supply.
 */
package com.taltelin.mobile.productcatalog.addproduct.config

import android.content.Context
import com.taltelin.mobile.cart.repository.CartHelper
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.modality.di.ModalityServiceModule
import com.taltelin.mobile.productmanager.ProductManager
import com.taltelin.mobile.shoppinglist.data.ShoppingListItemActionHelper
import com.taltelin.mobile.shoppinglist.di.ShoppingListRepositoryModule
import dagger.Module
import dagger.Provides

/**
 * The included shopping-list repository and modality service modules add their bindings to any
 * component that installs this module.
 */
@Module(includes = [ShoppingListRepositoryModule::class, ModalityServiceModule::class])
class AddProductModule {

    /**
     * Add product provider
     */
    @Provides
    fun provideAddProduct(
            context: Context,
            cartHelper: CartHelper,
            lafSelectors: LAFSelectors,
            shoppingListItemActionHelper: ShoppingListItemActionHelper
    ): ProductManager {
        // The constructor takes cartHelper before context, unlike this method's parameter order.
        return ProductManager(cartHelper, context, lafSelectors, shoppingListItemActionHelper)
    }
}
