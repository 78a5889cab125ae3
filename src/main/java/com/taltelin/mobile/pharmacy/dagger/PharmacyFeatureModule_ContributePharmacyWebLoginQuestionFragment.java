/*
 * Lets PharmacyWebLoginQuestionFragment request injection by its class. The map entry points to a
 * factory whose fragment-scoped subcomponent draws on PharmacyBindsModule and PharmacyModule to
 * supply the fragment's dependencies.
 */
package com.taltelin.mobile.pharmacy.dagger;

import com.taltelin.mobile.pharmacy.login.web.ui.fragment.PharmacyWebLoginQuestionFragment;
import com.taltelin.mobile.ui.dagger.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = PharmacyFeatureModule_ContributePharmacyWebLoginQuestionFragment.PharmacyWebLoginQuestionFragmentSubcomponent.class
)
public abstract class PharmacyFeatureModule_ContributePharmacyWebLoginQuestionFragment {
  private PharmacyFeatureModule_ContributePharmacyWebLoginQuestionFragment() {}

  /**
   * If no entry matches the fragment's class, a dispatching injector throws instead of injecting.
   * This binding therefore has to be installed in the component that injects this fragment.
   */
  @Binds
  @IntoMap
  @ClassKey(PharmacyWebLoginQuestionFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PharmacyWebLoginQuestionFragmentSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent(
    modules = {
      PharmacyBindsModule.class,
      PharmacyModule.class
    }
  )
  public interface PharmacyWebLoginQuestionFragmentSubcomponent extends AndroidInjector<PharmacyWebLoginQuestionFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PharmacyWebLoginQuestionFragment> {
    }
  }
}
