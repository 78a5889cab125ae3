/*
 * Registers how PrescriptionInformationActivity gets injected by declaring an ActivityScope
 * subcomponent for it. The subcomponent's factory goes into the injector map keyed by the activity
 * class.
 */
package com.taltelin.mobile.pharmacy.dagger;

import com.taltelin.mobile.pharmacy.addprescription.PrescriptionInformationActivity;
import com.taltelin.mobile.ui.dagger.ActivityScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = PharmacyAddRxModule_ContributePrescriptionInformationActivity.PrescriptionInformationActivitySubcomponent.class)
public abstract class PharmacyAddRxModule_ContributePrescriptionInformationActivity {
  /**
   * The module only holds abstract binding declarations and is never instantiated.
   */
  private PharmacyAddRxModule_ContributePrescriptionInformationActivity() {}

  @Binds
  @IntoMap
  @ClassKey(PrescriptionInformationActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PrescriptionInformationActivitySubcomponent.Factory builder);

  /**
   * Lists no modules, so the activity's dependencies must come from parent component bindings.
   */
  @ActivityScope
  @Subcomponent
  public interface PrescriptionInformationActivitySubcomponent extends AndroidInjector<PrescriptionInformationActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PrescriptionInformationActivity> {}
  }
}
