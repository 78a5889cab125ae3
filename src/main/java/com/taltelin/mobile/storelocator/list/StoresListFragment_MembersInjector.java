/*
 * Dagger-generated injector that fills StoresListFragment's injected fields from providers.
 * injectMembers first runs the base fragment's injection of the Android injector and then sets the
 * store locator presenter. Each call takes its values from the providers through get().
 */
package com.taltelin.mobile.storelocator.list;

import com.taltelin.mobile.fragments.common.AbstractFragment_MembersInjector;
import com.taltelin.mobile.storelocator.StoreLocatorContract;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class StoresListFragment_MembersInjector implements MembersInjector<StoresListFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<StoreLocatorContract.Presenter> storeLocatorPresenterProvider;

  public StoresListFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<StoreLocatorContract.Presenter> storeLocatorPresenterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.storeLocatorPresenterProvider = storeLocatorPresenterProvider;
  }

  /**
   * Static factory that stores the providers without calling them; values are only fetched in
   * injectMembers.
   */
  public static MembersInjector<StoresListFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<StoreLocatorContract.Presenter> storeLocatorPresenterProvider) {
    return new StoresListFragment_MembersInjector(androidInjectorProvider, storeLocatorPresenterProvider);
  }

  @Override
  public void injectMembers(StoresListFragment instance) {
    // Base-class fields are injected before this class's own field, in the order shown.
    AbstractFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectStoreLocatorPresenter(instance, storeLocatorPresenterProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.storelocator.list.StoresListFragment.storeLocatorPresenter")
  public static void injectStoreLocatorPresenter(StoresListFragment instance,
      StoreLocatorContract.Presenter storeLocatorPresenter) {
    // A direct field assignment, which needs the fragment's storeLocatorPresenter to be
    // non-private and this class to share its package.
    instance.storeLocatorPresenter = storeLocatorPresenter;
  }
}
