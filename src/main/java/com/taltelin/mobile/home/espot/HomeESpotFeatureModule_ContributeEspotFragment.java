/*
 * Registers ESpotFragment with dagger.android. The @Binds @IntoMap @ClassKey method puts
 * ESpotFragmentSubcomponent's factory into the injector-factory map under ESpotFragment.class.
 * That subcomponent, built with ESpotBannerModule, performs the fragment's injection.
 */
package com.taltelin.mobile.home.espot;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = HomeESpotFeatureModule_ContributeEspotFragment.ESpotFragmentSubcomponent.class)
public abstract class HomeESpotFeatureModule_ContributeEspotFragment {
  /**
   * Private constructor, so the module is never instantiated; Dagger only reads its abstract
   * binding declarations.
   */
  private HomeESpotFeatureModule_ContributeEspotFragment() {
  }

  @Binds
  @IntoMap
  @ClassKey(ESpotFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ESpotFragmentSubcomponent.Factory builder);

  @Subcomponent(
      modules = {
        ESpotBannerModule.class
      }
  )
  public interface ESpotFragmentSubcomponent extends AndroidInjector<ESpotFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ESpotFragment> {
    }
  }
}
