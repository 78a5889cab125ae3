/*
 * Fills the injectable fields of a BestCustomerConnectActivity after the object already exists.
 * injectMembers takes one value from each of three stored providers and writes them into the
 * activity. The Android injector goes through the shared AbstractFragmentActivity injector. The
 * view model factory and user manager component are set by this class's own static helpers, which
 * can also be called directly with ready values. No provider is read until injectMembers runs, so
 * the constructor and create() only store references.
 */
package com.taltelin.mobile.bestCustomerConnect.view;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.fragments.common.AbstractFragmentActivity_MembersInjector;
import com.taltelin.mobile.user.TaltelinUserManagerComponent;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class BestCustomerConnectActivity_MembersInjector implements MembersInjector<BestCustomerConnectActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<TaltelinUserManagerComponent> taltelinUserManagerComponentProvider;

  public BestCustomerConnectActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<TaltelinUserManagerComponent> taltelinUserManagerComponentProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.taltelinUserManagerComponentProvider = taltelinUserManagerComponentProvider;
  }

  public static MembersInjector<BestCustomerConnectActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<TaltelinUserManagerComponent> taltelinUserManagerComponentProvider) {
    return new BestCustomerConnectActivity_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, taltelinUserManagerComponentProvider);
  }

  @Override
  public void injectMembers(BestCustomerConnectActivity instance) {
    // The inherited androidInjector field is filled first by the base class helper, then the two
    // fields declared on the activity. Each provider is asked once per injectMembers call, and if
    // one throws, the fields after it stay unset.
    AbstractFragmentActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectTaltelinUserManagerComponent(instance, taltelinUserManagerComponentProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.bestCustomerConnect.view.BestCustomerConnectActivity.viewModelFactory")
  public static void injectViewModelFactory(BestCustomerConnectActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    // This writes the field directly, so viewModelFactory must stay non-private. The annotation
    // string above must keep naming the same field, so renaming it on the activity means changing
    // both.
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.taltelin.mobile.bestCustomerConnect.view.BestCustomerConnectActivity.taltelinUserManagerComponent")
  public static void injectTaltelinUserManagerComponent(BestCustomerConnectActivity instance,
      TaltelinUserManagerComponent taltelinUserManagerComponent) {
    // This is a plain assignment with no null check, so whatever the user manager component
    // provider returns is stored as is.
    instance.taltelinUserManagerComponent = taltelinUserManagerComponent;
  }
}
