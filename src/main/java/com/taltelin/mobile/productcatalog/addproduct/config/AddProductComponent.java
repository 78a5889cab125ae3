/*
 * A singleton-scoped Dagger component built from AddProductModule, whose one entry point injects
 * into a ProductManager.
 */
package com.taltelin.mobile.productcatalog.addproduct.config;

import com.taltelin.mobile.productmanager.ProductManager;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = AddProductModule.class)
public interface AddProductComponent {
    void inject(ProductManager productManager);
}
