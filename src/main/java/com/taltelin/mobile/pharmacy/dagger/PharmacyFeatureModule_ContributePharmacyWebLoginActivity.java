/*
 * Makes PharmacyWebLoginActivity injectable. A map entry keyed by the activity class holds the
 * factory for an activity-scoped subcomponent assembled from PharmacyBindsModule and
 * PharmacyModule.
 */
package com.taltelin.mobile.pharmacy.dagger;

import com.taltelin.mobile.pharmacy.login.web.ui.activity.PharmacyWebLoginActivity;
import com.taltelin.mobile.ui.dagger.ActivityScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = PharmacyFeatureModule_ContributePharmacyWebLoginActivity.PharmacyWebLoginActivitySubcomponent.class
)
public abstract class PharmacyFeatureModule_ContributePharmacyWebLoginActivity {
  private PharmacyFeatureModule_ContributePharmacyWebLoginActivity() {}

  @Binds
  @IntoMap
  @ClassKey(PharmacyWebLoginActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PharmacyWebLoginActivitySubcomponent.Factory builder);

  @ActivityScope
  @Subcomponent(
    modules = {
      PharmacyBindsModule.class,
      PharmacyModule.class
    }
  )
  public interface PharmacyWebLoginActivitySubcomponent extends AndroidInjector<PharmacyWebLoginActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PharmacyWebLoginActivity> {
    }
  }
}
