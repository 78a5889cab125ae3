/*
 * Sets the fields of a QualtricsFeedbackFragment: androidInjector through the base fragment's
 * injector and viewModelFactory through the local static setter. injectMembers pulls one value
 * from each provider on every call, superclass field first. No state is kept between calls apart
 * from the two providers.
 */
package com.taltelin.mobile.customerfeedback.view;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.ui.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class QualtricsFeedbackFragment_MembersInjector implements MembersInjector<QualtricsFeedbackFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public QualtricsFeedbackFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<QualtricsFeedbackFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new QualtricsFeedbackFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(QualtricsFeedbackFragment instance) {
    // Delegating to BaseFragment_MembersInjector keeps the inherited field's assignment shared
    // with the other fragments that extend the same base.
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // Each call fetches the factory anew; whether fragments share one factory is decided by the
    // provider's binding, not here.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.customerfeedback.view.QualtricsFeedbackFragment.viewModelFactory")
  public static void injectViewModelFactory(QualtricsFeedbackFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Writes the field directly, so it must remain visible to this package.
    instance.viewModelFactory = viewModelFactory;
  }
}
