package com.taltelin.mobile.pharmacy.dagger;

import com.taltelin.mobile.pharmacy.patientprofile.address.PatientProfileEditAddressActivity;
import com.taltelin.mobile.pharmacy.patientprofile.address.PatientProfileEditAddressFragment;
import com.taltelin.mobile.ui.dagger.ActivityScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Registers the injectors for the patient's edit-address screen.
 */
@dagger.Module(
    subcomponents = {
        PharmacyAddressInjectorModule.PatientProfileEditAddressActivitySubcomponent.class,
        PharmacyAddressInjectorModule.PatientProfileEditAddressFragmentSubcomponent.class
    }
)
public abstract class PharmacyAddressInjectorModule {
  private PharmacyAddressInjectorModule() {}

  @Binds
  @IntoMap
  @ClassKey(PatientProfileEditAddressActivity.class)
  abstract AndroidInjector.Factory<?> bindPatientProfileEditAddressActivityInjectorFactory(PatientProfileEditAddressActivitySubcomponent.Factory factory);

  @ActivityScope
  @Subcomponent
  public interface PatientProfileEditAddressActivitySubcomponent extends AndroidInjector<PatientProfileEditAddressActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PatientProfileEditAddressActivity> {
    }
  }

  @Binds
  @IntoMap
  @ClassKey(PatientProfileEditAddressFragment.class)
  abstract AndroidInjector.Factory<?> bindPatientProfileEditAddressFragmentInjectorFactory(PatientProfileEditAddressFragmentSubcomponent.Factory factory);

  @Subcomponent
  public interface PatientProfileEditAddressFragmentSubcomponent extends AndroidInjector<PatientProfileEditAddressFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PatientProfileEditAddressFragment> {
    }
  }
}
