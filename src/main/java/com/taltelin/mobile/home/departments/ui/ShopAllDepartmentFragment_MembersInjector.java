/*
 * Supplies a ShopAllDepartmentFragment with its two injected dependencies, following the Dagger
 * MembersInjector contract. Both providers are held from construction. injectMembers pulls one
 * value from each and writes it into the fragment: the inherited android injector first, through
 * AbstractFragment_MembersInjector, and the fragment's own view model factory second.
 */
package com.taltelin.mobile.home.departments.ui;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.fragments.common.AbstractFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@SuppressWarnings({
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ShopAllDepartmentFragment_MembersInjector implements MembersInjector<ShopAllDepartmentFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public ShopAllDepartmentFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  // Only wraps the two providers; nothing is resolved until injectMembers runs.
  public static MembersInjector<ShopAllDepartmentFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new ShopAllDepartmentFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ShopAllDepartmentFragment instance) {
    // Superclass members are set before subclass members, so the inherited android injector is
    // already in place when viewModelFactory is written.
    AbstractFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  // Writes the field directly with no null check, so whatever the provider returned, null
  // included, is stored; the field must also be visible from this package.
  @InjectedFieldSignature("com.taltelin.mobile.home.departments.ui.ShopAllDepartmentFragment.viewModelFactory")
  public static void injectViewModelFactory(ShopAllDepartmentFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
