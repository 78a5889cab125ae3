/*
 * Makes PatientNotificationsActivity injectable through a class-keyed factory. Unlike the pharmacy
 * contributions above, its activity-scoped subcomponent draws only on NotificationFragmentModule,
 * not on PharmacyModule.
 */
package com.taltelin.mobile.pharmacy.dagger;

import com.taltelin.mobile.pharmacy.patientnotifications.PatientNotificationsActivity;
import com.taltelin.mobile.ui.dagger.ActivityScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = PharmacyNotificationFeatureModule_ContributePatientNotificationsActivity.PatientNotificationsActivitySubcomponent.class
)
public abstract class PharmacyNotificationFeatureModule_ContributePatientNotificationsActivity {
  private PharmacyNotificationFeatureModule_ContributePatientNotificationsActivity() {}

  @Binds
  @IntoMap
  @ClassKey(PatientNotificationsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PatientNotificationsActivitySubcomponent.Factory builder);

  /**
   * Bindings from NotificationFragmentModule live in this subcomponent. They are visible to the
   * activity and to anything injected from this subcomponent, but not to its parent.
   */
  @ActivityScope
  @Subcomponent(
    modules = NotificationFragmentModule.class
  )
  public interface PatientNotificationsActivitySubcomponent extends AndroidInjector<PatientNotificationsActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PatientNotificationsActivity> {
    }
  }
}
