/*
 * Implements AddProductComponent with no state. builder().build() and create both return a new,
 * empty component, and inject leaves the ProductManager untouched.
 */
package com.taltelin.mobile.productcatalog.addproduct.config;

import com.taltelin.mobile.productmanager.ProductManager;

import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAddProductComponent implements AddProductComponent {
  private DaggerAddProductComponent() {

  }

  public static Builder builder() {
    return new Builder();
  }

  public static AddProductComponent create() {
    return new Builder().build();
  }

  @Override
  public void inject(ProductManager productManager) {
  }

  public static final class Builder {
    private Builder() {
    }

    @Deprecated
    public Builder addProductModule(AddProductModule addProductModule) {
      // The module argument is only checked for null and then dropped; the built component does
      // not keep it.
      Preconditions.checkNotNull(addProductModule);
      return this;
    }

    public AddProductComponent build() {
      return new DaggerAddProductComponent();
    }
  }
}
