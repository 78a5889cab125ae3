/*
 * Fills the injectable fields of a StoreFilterDialogFragment through Dagger's MembersInjector
 * contract. The stored providers are asked for values on each injectMembers call: the Android
 * injector goes in through the base dialog fragment's injector, and then the shared
 * StoreFilterData object is written directly to the fragment's field.
 */
package com.taltelin.mobile.storefinder.view.filter;

import com.taltelin.mobile.storefinder.util.StoreFilterData;
import com.taltelin.mobile.ui.dialog.BaseDialogFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class StoreFilterDialogFragment_MembersInjector implements MembersInjector<StoreFilterDialogFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<StoreFilterData> storeFilterDataProvider;

  public StoreFilterDialogFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<StoreFilterData> storeFilterDataProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.storeFilterDataProvider = storeFilterDataProvider;
  }

  public static MembersInjector<StoreFilterDialogFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<StoreFilterData> storeFilterDataProvider) {
    return new StoreFilterDialogFragment_MembersInjector(androidInjectorProvider, storeFilterDataProvider);
  }

  @Override
  public void injectMembers(StoreFilterDialogFragment instance) {
    // The dialog base injector is used here, not the plain fragment one, so this class extends the
    // dialog base rather than the fragment base.
    BaseDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectStoreFilterData(instance, storeFilterDataProvider.get());
  }

  /**
   * The annotation names the field being set. The static method lets code that already holds a
   * StoreFilterData assign it without a provider, and it requires that field to be visible to this
   * class.
   */
  @InjectedFieldSignature("com.taltelin.mobile.storefinder.view.filter.StoreFilterDialogFragment.storeFilterData")
  public static void injectStoreFilterData(StoreFilterDialogFragment instance,
      StoreFilterData storeFilterData) {
    instance.storeFilterData = storeFilterData;
  }
}
