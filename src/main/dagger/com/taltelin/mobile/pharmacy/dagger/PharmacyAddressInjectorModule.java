/*
 * Four class-keyed entries in dagger-android's injector map, one per screen class, each point at a
 * subcomponent factory whose create call binds the screen instance inside a fresh subcomponent.
 * The two activities' subcomponents carry @ActivityScope, so the scoped instances they hold live
 * as long as that subcomponent. The two fragments' subcomponents are unscoped. All four are
 * children of whichever component installs this module, so a fragment's subcomponent is a sibling
 * of its activity's and does not see that activity's scoped instances.
 */
package com.taltelin.mobile.pharmacy.dagger;

import com.taltelin.mobile.pharmacy.patientprofile.address.PatientProfileAddressesBillingActivity;
import com.taltelin.mobile.pharmacy.patientprofile.address.PatientProfileAddressesBillingFragment;
import com.taltelin.mobile.pharmacy.patientprofile.address.PatientProfileEditAddressActivity;
import com.taltelin.mobile.pharmacy.patientprofile.address.PatientProfileEditAddressFragment;
import com.taltelin.mobile.ui.dagger.ActivityScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Registers the injectors for the patient's edit-address screen and the addresses and billing
 * lists.
 */
@dagger.Module(
    subcomponents = {
        PharmacyAddressInjectorModule.PatientProfileEditAddressActivitySubcomponent.class,
        PharmacyAddressInjectorModule.PatientProfileEditAddressFragmentSubcomponent.class,
        PharmacyAddressInjectorModule.PatientProfileAddressesBillingActivitySubcomponent.class,
        PharmacyAddressInjectorModule.PatientProfileAddressesBillingFragmentSubcomponent.class
    }
)
public abstract class PharmacyAddressInjectorModule {
  // Never instantiated: Dagger uses only the abstract methods and nested types.
  private PharmacyAddressInjectorModule() {}

  // Lookup is by the object's exact runtime class, so a subclass of this activity would need its
  // own entry.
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

  // No modules and no scope: the fragment is injected only from the parent component's bindings
  // and the fragment instance itself.
  @Subcomponent
  public interface PatientProfileEditAddressFragmentSubcomponent extends AndroidInjector<PatientProfileEditAddressFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PatientProfileEditAddressFragment> {
    }
  }

  @Binds
  @IntoMap
  @ClassKey(PatientProfileAddressesBillingActivity.class)
  abstract AndroidInjector.Factory<?> bindPatientProfileAddressesBillingActivityInjectorFactory(PatientProfileAddressesBillingActivitySubcomponent.Factory factory);

  @ActivityScope
  @Subcomponent
  public interface PatientProfileAddressesBillingActivitySubcomponent extends AndroidInjector<PatientProfileAddressesBillingActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PatientProfileAddressesBillingActivity> {
    }
  }

  // This entry is what lets the billing fragment's injection succeed; with its key missing, the
  // dispatching injector throws instead of injecting.
  @Binds
  @IntoMap
  @ClassKey(PatientProfileAddressesBillingFragment.class)
  abstract AndroidInjector.Factory<?> bindPatientProfileAddressesBillingFragmentInjectorFactory(PatientProfileAddressesBillingFragmentSubcomponent.Factory factory);

  @Subcomponent
  public interface PatientProfileAddressesBillingFragmentSubcomponent extends AndroidInjector<PatientProfileAddressesBillingFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PatientProfileAddressesBillingFragment> {
    }
  }
}
