/*
 * Fills SettingsFragment's injected fields. injectMembers resolves the dispatching Android
 * injector and the settings presenter from their providers. It sets the injector through the
 * AbstractFragment injector and writes the presenter straight into the settingsPresenter field.
 * The static injectSettingsPresenter lets other code set only that field.
 */
package com.taltelin.mobile.settings;

import com.taltelin.mobile.fragments.common.AbstractFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<SettingsContract.Presenter> settingsPresenterProvider;

  public SettingsFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SettingsContract.Presenter> settingsPresenterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.settingsPresenterProvider = settingsPresenterProvider;
  }

  public static MembersInjector<SettingsFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SettingsContract.Presenter> settingsPresenterProvider) {
    return new SettingsFragment_MembersInjector(androidInjectorProvider, settingsPresenterProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    // The inherited field is set before the subclass field, so superclass members are injected
    // first.
    AbstractFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectSettingsPresenter(instance, settingsPresenterProvider.get());
  }

  @InjectedFieldSignature(
      "com.taltelin.mobile.settings.SettingsFragment.settingsPresenter"
  )
  public static void injectSettingsPresenter(SettingsFragment instance,
      SettingsContract.Presenter settingsPresenter) {
    // This is a direct field write, so settingsPresenter must stay non-private and visible from
    // this package.
    instance.settingsPresenter = settingsPresenter;
  }
}
