/*
 * Registers how PatientNotificationsFragment instances get injected. The module declares a
 * subcomponent for that fragment and puts the subcomponent's factory into a map keyed by the
 * fragment class. A DispatchingAndroidInjector looks up that map when the fragment is injected.
 */
package com.taltelin.mobile.pharmacy.dagger;

import com.taltelin.mobile.pharmacy.patientnotifications.PatientNotificationsFragment;
import com.taltelin.mobile.ui.dagger.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = NotificationFragmentModule_ContributePatientNotificationsFragment.PatientNotificationsFragmentSubcomponent.class)
public abstract class NotificationFragmentModule_ContributePatientNotificationsFragment {
  /**
   * The module only holds abstract binding declarations and is never instantiated.
   */
  private NotificationFragmentModule_ContributePatientNotificationsFragment() {}

  @Binds
  @IntoMap
  @ClassKey(PatientNotificationsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PatientNotificationsFragmentSubcomponent.Factory builder);

  /**
   * FragmentScope bindings resolved in this subcomponent exist once per subcomponent instance. The
   * subcomponent lists no modules, so it draws on parent bindings.
   */
  @FragmentScope
  @Subcomponent
  public interface PatientNotificationsFragmentSubcomponent extends AndroidInjector<PatientNotificationsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PatientNotificationsFragment> {}
  }
}
