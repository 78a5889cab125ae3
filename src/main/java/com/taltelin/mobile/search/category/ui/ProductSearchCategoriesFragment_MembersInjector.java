/*
 * Sets the fields of a ProductSearchCategoriesFragment from three providers held by the injector.
 * injectMembers calls each provider once and passes the android injector to the base fragment's
 * static injector. It then fills the fragment's own fields through the two static methods below,
 * which callers can also invoke directly with values they already hold.
 */
package com.taltelin.mobile.search.category.ui;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.context.TaltelinContext;
import com.taltelin.mobile.ui.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Fills the injected fields of ProductSearchCategoriesFragment: the android injector from its base
 * fragment plus its own view-model factory and TaltelinContext.
 */
public final class ProductSearchCategoriesFragment_MembersInjector
    implements MembersInjector<ProductSearchCategoriesFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Only this injector reads the context provider. It is asked once per injectMembers call, so
   * whether the context is fresh or shared depends on the provider's binding.
   */
  private final Provider<TaltelinContext> taltelinContextProvider;

  public ProductSearchCategoriesFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<TaltelinContext> taltelinContextProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.taltelinContextProvider = taltelinContextProvider;
  }

  /**
   * Returns the interface type rather than the concrete class and only forwards the three
   * providers to the constructor.
   */
  public static MembersInjector<ProductSearchCategoriesFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<TaltelinContext> taltelinContextProvider) {
    return new ProductSearchCategoriesFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, taltelinContextProvider);
  }

  @Override
  public void injectMembers(ProductSearchCategoriesFragment instance) {
    // The base fragment's field is set before the fragment's own two, and the context is written
    // last.
    com.taltelin.mobile.ui.BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectTaltelinContext(instance, taltelinContextProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.search.category.ui.ProductSearchCategoriesFragment.viewModelFactory")
  public static void injectViewModelFactory(ProductSearchCategoriesFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // This is a direct field write with no null check, so the field must be reachable from this
    // package.
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Writes the TaltelinContext straight into the field; nothing here checks the value, so whatever
   * the provider returns, null included, is stored.
   */
  @InjectedFieldSignature("com.taltelin.mobile.search.category.ui.ProductSearchCategoriesFragment.taltelinContext")
  public static void injectTaltelinContext(ProductSearchCategoriesFragment instance,
      TaltelinContext taltelinContext) {
    instance.taltelinContext = taltelinContext;
  }
}
