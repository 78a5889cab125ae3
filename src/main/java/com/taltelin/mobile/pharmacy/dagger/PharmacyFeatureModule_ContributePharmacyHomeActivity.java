/*
 * Gives PharmacyHomeActivity its own injector. The factory bound under the activity's class
 * creates an activity-scoped subcomponent from PharmacyBindsModule and PharmacyModule, and that
 * subcomponent fills the activity's injected members.
 */
package com.taltelin.mobile.pharmacy.dagger;

import com.taltelin.mobile.pharmacy.home.PharmacyHomeActivity;
import com.taltelin.mobile.ui.dagger.ActivityScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = PharmacyFeatureModule_ContributePharmacyHomeActivity.PharmacyHomeActivitySubcomponent.class
)
public abstract class PharmacyFeatureModule_ContributePharmacyHomeActivity {
  private PharmacyFeatureModule_ContributePharmacyHomeActivity() {}

  @Binds
  @IntoMap
  @ClassKey(PharmacyHomeActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PharmacyHomeActivitySubcomponent.Factory builder);

  /**
   * ActivityScope keeps one instance of each scoped binding per subcomponent, so one per injected
   * activity.
   */
  @ActivityScope
  @Subcomponent(
    modules = {
      PharmacyBindsModule.class,
      PharmacyModule.class
    }
  )
  public interface PharmacyHomeActivitySubcomponent extends AndroidInjector<PharmacyHomeActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PharmacyHomeActivity> {
    }
  }
}
