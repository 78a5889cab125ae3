/*
 * Dagger module that registers a subcomponent able to inject InStoreOnBoardingActivity through
 * dagger.android. The bound factory goes into a map keyed by the activity class. dagger.android
 * looks it up there and creates one subcomponent per activity instance.
 */
package com.taltelin.mobile.instore.dagger;

import com.taltelin.mobile.instore.ui.controller.InStoreOnBoardingActivity;
import com.taltelin.mobile.ui.dagger.ActivityScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = InStoreFeatureModule_ContributeInStoreOnBoardingActivityInjector.InStoreOnBoardingActivitySubcomponent.class)
public abstract class InStoreFeatureModule_ContributeInStoreOnBoardingActivityInjector {
  /**
   * Private so the module is never instantiated; Dagger only reads its abstract bindings.
   */
  private InStoreFeatureModule_ContributeInStoreOnBoardingActivityInjector() {
  }

  @Binds
  @IntoMap
  @ClassKey(InStoreOnBoardingActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      InStoreOnBoardingActivitySubcomponent.Factory builder);

  /**
   * ActivityScope bindings are shared within one subcomponent, that is, one activity instance.
   * InStoreOnBoardingFragmentModule supplies the bindings this subcomponent adds.
   */
  @ActivityScope
  @Subcomponent(modules = InStoreOnBoardingFragmentModule.class)
  public interface InStoreOnBoardingActivitySubcomponent extends AndroidInjector<InStoreOnBoardingActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<InStoreOnBoardingActivity> {
    }
  }
}
