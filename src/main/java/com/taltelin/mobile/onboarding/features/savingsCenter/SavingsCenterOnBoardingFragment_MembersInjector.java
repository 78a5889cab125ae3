/*
 * Injects two fields into a SavingsCenterOnBoardingFragment: its Android injector, declared on the
 * BaseDialogFragment base, and its preferences manager. injectMembers reads each provider once per
 * call and sets the base-class field before the fragment's own field. injectPreferencesManager is
 * static, so other code can use it on its own with a value already in hand.
 */
package com.taltelin.mobile.onboarding.features.savingsCenter;

import com.taltelin.mobile.context.TaltelinPreferencesManager;
import com.taltelin.mobile.ui.dialog.BaseDialogFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class SavingsCenterOnBoardingFragment_MembersInjector implements MembersInjector<SavingsCenterOnBoardingFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<TaltelinPreferencesManager> preferencesManagerProvider;

  public SavingsCenterOnBoardingFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<TaltelinPreferencesManager> preferencesManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  public static MembersInjector<SavingsCenterOnBoardingFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<TaltelinPreferencesManager> preferencesManagerProvider) {
    return new SavingsCenterOnBoardingFragment_MembersInjector(androidInjectorProvider, preferencesManagerProvider);
  }

  @Override
  public void injectMembers(SavingsCenterOnBoardingFragment instance) {
    // Delegates to the base dialog's injector, so that field's assignment is defined with
    // BaseDialogFragment rather than here.
    BaseDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectPreferencesManager(instance, preferencesManagerProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.onboarding.features.savingsCenter.SavingsCenterOnBoardingFragment.preferencesManager")
  public static void injectPreferencesManager(SavingsCenterOnBoardingFragment instance,
      TaltelinPreferencesManager preferencesManager) {
    // This is a direct field write, so preferencesManager must stay visible from this package or
    // the line will not compile.
    instance.preferencesManager = preferencesManager;
  }
}
