/*
 * Three screen classes, a contacts activity and fragment and the profile activity, are mapped in
 * dagger-android's injector map to their subcomponent factories. Each factory's create call binds
 * the screen instance in a new subcomponent. The two activity subcomponents carry @ActivityScope
 * and the fragment one carries none. None installs a module, so other bindings come from the
 * parent component.
 */
package com.taltelin.mobile.pharmacy.dagger;

import com.taltelin.mobile.pharmacy.patientprofile.PatientProfileActivity;
import com.taltelin.mobile.pharmacy.patientprofile.contacts.PatientProfileContactsActivity;
import com.taltelin.mobile.pharmacy.patientprofile.contacts.PatientProfileContactsFragment;
import com.taltelin.mobile.ui.dagger.ActivityScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Registers the injectors for the patient's notification settings (contacts) screen and the
 * patient profile screen.
 */
@dagger.Module(
    subcomponents = {
        PharmacyProfileInjectorModule.PatientProfileContactsActivitySubcomponent.class,
        PharmacyProfileInjectorModule.PatientProfileContactsFragmentSubcomponent.class,
        PharmacyProfileInjectorModule.PatientProfileActivitySubcomponent.class
    }
)
public abstract class PharmacyProfileInjectorModule {
  private PharmacyProfileInjectorModule() {}

  @Binds
  @IntoMap
  @ClassKey(PatientProfileContactsActivity.class)
  abstract AndroidInjector.Factory<?> bindPatientProfileContactsActivityInjectorFactory(PatientProfileContactsActivitySubcomponent.Factory factory);

  @ActivityScope
  @Subcomponent
  public interface PatientProfileContactsActivitySubcomponent extends AndroidInjector<PatientProfileContactsActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PatientProfileContactsActivity> {
    }
  }

  // The fragment's subcomponent is a sibling of the contacts activity's, not its child, so it
  // cannot see instances scoped to that activity.
  @Binds
  @IntoMap
  @ClassKey(PatientProfileContactsFragment.class)
  abstract AndroidInjector.Factory<?> bindPatientProfileContactsFragmentInjectorFactory(PatientProfileContactsFragmentSubcomponent.Factory factory);

  @Subcomponent
  public interface PatientProfileContactsFragmentSubcomponent extends AndroidInjector<PatientProfileContactsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PatientProfileContactsFragment> {
    }
  }

  // The profile activity has its own key and subcomponent, separate from the contact settings, and
  // the two share no scoped instances.
  @Binds
  @IntoMap
  @ClassKey(PatientProfileActivity.class)
  abstract AndroidInjector.Factory<?> bindPatientProfileActivityInjectorFactory(PatientProfileActivitySubcomponent.Factory factory);

  @ActivityScope
  @Subcomponent
  public interface PatientProfileActivitySubcomponent extends AndroidInjector<PatientProfileActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PatientProfileActivity> {
    }
  }
}
