/*
 * Fills the injectable fields of a RecentItemsCarouselFragment that already exists. injectMembers
 * takes one value from each of three providers and assigns them in a fixed order: first the
 * base-class Android injector through BaseFragment_MembersInjector, then navHelper, then
 * viewModelFactory. The static inject methods write the fragment's fields directly, so those
 * fields must stay visible from this package. Code using the fragment relies on injectMembers
 * having run before it reads these fields.
 */
package com.taltelin.mobile.recentitems.view;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.postorder.util.PostOrderNavHelper;
import com.taltelin.mobile.ui.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class RecentItemsCarouselFragment_MembersInjector
    implements MembersInjector<RecentItemsCarouselFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<PostOrderNavHelper> navHelperProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Stores the providers without resolving them, so building this injector creates none of the
   * injected objects.
   */
  public RecentItemsCarouselFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PostOrderNavHelper> navHelperProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.navHelperProvider = navHelperProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<RecentItemsCarouselFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PostOrderNavHelper> navHelperProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new RecentItemsCarouselFragment_MembersInjector(androidInjectorProvider, navHelperProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(RecentItemsCarouselFragment instance) {
    // The superclass field is set before the subclass fields, so base-class state is in place
    // first.
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectNavHelper(instance, navHelperProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * The annotation names the field by its fully qualified string, so renaming the fragment field
   * also means changing this string.
   */
  @InjectedFieldSignature("com.taltelin.mobile.recentitems.view.RecentItemsCarouselFragment.navHelper")
  public static void injectNavHelper(RecentItemsCarouselFragment instance,
      PostOrderNavHelper navHelper) {
    instance.navHelper = navHelper;
  }

  @InjectedFieldSignature("com.taltelin.mobile.recentitems.view.RecentItemsCarouselFragment.viewModelFactory")
  public static void injectViewModelFactory(RecentItemsCarouselFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
