/*
 * Supplies ProductValidationApi to the injector from ProductValidationApiModule, with Retrofit
 * coming from retrofitProvider. get() keeps no instance, so what each call returns depends only on
 * the module and on the Retrofit the provider gives then. The static create builds the factory,
 * and the static provideProductValidationApi makes the service without any factory instance.
 */
package commons.dagger;

import com.taltelin.mobile.commons.validation.ProductValidationApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Factory for ProductValidationApi: builds the Retrofit service from the module on each get().
 */
public final class ProductValidationApiModule_ProvideProductValidationApiFactory implements Factory<ProductValidationApi> {
  private final ProductValidationApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ProductValidationApiModule_ProvideProductValidationApiFactory(ProductValidationApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ProductValidationApi get() {
    return provideProductValidationApi(module, retrofitProvider.get());
  }

  public static ProductValidationApiModule_ProvideProductValidationApiFactory create(
      ProductValidationApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ProductValidationApiModule_ProvideProductValidationApiFactory(module, retrofitProvider);
  }

  public static ProductValidationApi provideProductValidationApi(ProductValidationApiModule instance,
      Retrofit retrofit) {
    // If the module returns null, this throws a NullPointerException instead of handing null to
    // the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideProductValidationApi(retrofit));
  }
}
