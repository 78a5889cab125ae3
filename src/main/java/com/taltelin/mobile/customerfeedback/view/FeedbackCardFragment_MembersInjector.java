/*
 * Injects a FeedbackCardFragment in two steps. First the base-class androidInjector is delegated
 * to BaseFragment_MembersInjector, then the fragment's own viewModelFactory is set. Each
 * injectMembers call draws a fresh value from both providers. The static setter lets other code
 * assign the factory without going through a provider.
 */
package com.taltelin.mobile.customerfeedback.view;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.ui.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class FeedbackCardFragment_MembersInjector implements MembersInjector<FeedbackCardFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public FeedbackCardFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<FeedbackCardFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new FeedbackCardFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(FeedbackCardFragment instance) {
    // Base-class field first, via the shared base injector, so every fragment extending that base
    // receives androidInjector the same way.
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // The value comes from the provider at injection time, so with @FragmentScope on the
    // subcomponent its lifetime follows whatever scope the provider binding has.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.customerfeedback.view.FeedbackCardFragment.viewModelFactory")
  public static void injectViewModelFactory(FeedbackCardFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Plain field write; the field must stay non-private for this assignment to compile.
    instance.viewModelFactory = viewModelFactory;
  }
}
