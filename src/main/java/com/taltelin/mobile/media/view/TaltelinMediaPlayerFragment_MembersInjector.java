/*
 * Sets the two injected fields of a TaltelinMediaPlayerFragment that has already been constructed.
 * The constructor, or the static create, stores one Provider per field. injectMembers asks each
 * Provider for a value only when it runs. It passes the Android injector to
 * AbstractFragment_MembersInjector's static setter and then sets viewModelFactory through this
 * class's own static setter.
 */
package com.taltelin.mobile.media.view;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.fragments.common.AbstractFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Fills the injected fields of a TaltelinMediaPlayerFragment; the fragment is created elsewhere and
 * only its members are set here.
 */
public final class TaltelinMediaPlayerFragment_MembersInjector implements MembersInjector<TaltelinMediaPlayerFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public TaltelinMediaPlayerFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<TaltelinMediaPlayerFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new TaltelinMediaPlayerFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(TaltelinMediaPlayerFragment instance) {
    // The field declared on the base fragment is filled through the base class's injector, and
    // this fragment's own field follows, so the superclass field is set before the subclass field.
    AbstractFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * The annotation names the target field, and the setter writes it directly, so viewModelFactory
   * on TaltelinMediaPlayerFragment must stay visible to this package.
   */
  @InjectedFieldSignature("com.taltelin.mobile.media.view.TaltelinMediaPlayerFragment.viewModelFactory")
  public static void injectViewModelFactory(TaltelinMediaPlayerFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
