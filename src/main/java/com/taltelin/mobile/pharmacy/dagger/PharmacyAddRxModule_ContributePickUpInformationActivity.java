/*
 * Registers how PickUpInformationActivity gets injected by declaring an ActivityScope subcomponent
 * for it. The subcomponent's factory goes into the injector map keyed by the activity class.
 */
package com.taltelin.mobile.pharmacy.dagger;

import com.taltelin.mobile.pharmacy.addprescription.PickUpInformationActivity;
import com.taltelin.mobile.ui.dagger.ActivityScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = PharmacyAddRxModule_ContributePickUpInformationActivity.PickUpInformationActivitySubcomponent.class)
public abstract class PharmacyAddRxModule_ContributePickUpInformationActivity {
  /**
   * The module only holds abstract binding declarations and is never instantiated.
   */
  private PharmacyAddRxModule_ContributePickUpInformationActivity() {}

  @Binds
  @IntoMap
  @ClassKey(PickUpInformationActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PickUpInformationActivitySubcomponent.Factory builder);

  /**
   * Lists no modules, so everything the activity needs must come from parent component bindings.
   */
  @ActivityScope
  @Subcomponent
  public interface PickUpInformationActivitySubcomponent extends AndroidInjector<PickUpInformationActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PickUpInformationActivity> {}
  }
}
