/*
 * Two activity injectors, for a store locator and a patient allergies screen, are filed in
 * dagger-android's class-keyed map under each activity's class. On injection the matching factory
 * creates an @ActivityScope subcomponent holding the activity instance. Neither subcomponent
 * installs modules, so everything else is drawn from the parent component.
 */
package com.taltelin.mobile.pharmacy.dagger;

import com.taltelin.mobile.pharmacy.patientprofile.allergies.PatientProfileAllergiesActivity;
import com.taltelin.mobile.pharmacy.pharmlocator.PharmacyStoreLocatorFragmentActivity;
import com.taltelin.mobile.ui.dagger.ActivityScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Registers the injectors for the pharmacy selector screen and the patient's allergies screen.
 */
@dagger.Module(
    subcomponents = {
        PharmacyLocatorInjectorModule.PharmacyStoreLocatorFragmentActivitySubcomponent.class,
        PharmacyLocatorInjectorModule.PatientProfileAllergiesActivitySubcomponent.class
    }
)
public abstract class PharmacyLocatorInjectorModule {
  private PharmacyLocatorInjectorModule() {}

  // A class key for the locator activity only; fragments it hosts have no injector entry in this
  // module.
  @Binds
  @IntoMap
  @ClassKey(PharmacyStoreLocatorFragmentActivity.class)
  abstract AndroidInjector.Factory<?> bindPharmacyStoreLocatorFragmentActivityInjectorFactory(PharmacyStoreLocatorFragmentActivitySubcomponent.Factory factory);

  @ActivityScope
  @Subcomponent
  public interface PharmacyStoreLocatorFragmentActivitySubcomponent extends AndroidInjector<PharmacyStoreLocatorFragmentActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PharmacyStoreLocatorFragmentActivity> {
    }
  }

  @Binds
  @IntoMap
  @ClassKey(PatientProfileAllergiesActivity.class)
  abstract AndroidInjector.Factory<?> bindPatientProfileAllergiesActivityInjectorFactory(PatientProfileAllergiesActivitySubcomponent.Factory factory);

  // Grouped here with the locator but independent of it: the two subcomponents share nothing
  // beyond the parent.
  @ActivityScope
  @Subcomponent
  public interface PatientProfileAllergiesActivitySubcomponent extends AndroidInjector<PatientProfileAllergiesActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PatientProfileAllergiesActivity> {
    }
  }
}
