/*
 * Dagger module that makes InStoreOnBoardingFragment injectable through dagger.android. It binds
 * that fragment's subcomponent factory into the injector map keyed by the fragment class.
 */
package com.taltelin.mobile.instore.dagger;

import com.taltelin.mobile.instore.ui.view.InStoreOnBoardingFragment;
import com.taltelin.mobile.ui.dagger.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = InStoreOnBoardingFragmentModule_ContributeInStoreOnBoardingFragmentInjector.InStoreOnBoardingFragmentSubcomponent.class)
public abstract class InStoreOnBoardingFragmentModule_ContributeInStoreOnBoardingFragmentInjector {
  private InStoreOnBoardingFragmentModule_ContributeInStoreOnBoardingFragmentInjector() {
  }

  /**
   * The ClassKey is how the injector map finds this factory, so it must match the fragment class
   * being injected and be unique in the component.
   */
  @Binds
  @IntoMap
  @ClassKey(InStoreOnBoardingFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      InStoreOnBoardingFragmentSubcomponent.Factory builder);

  /**
   * Each injected fragment gets its own subcomponent, so FragmentScope bindings from InStoreModule
   * live only as long as that fragment.
   */
  @FragmentScope
  @Subcomponent(modules = InStoreModule.class)
  public interface InStoreOnBoardingFragmentSubcomponent extends AndroidInjector<InStoreOnBoardingFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<InStoreOnBoardingFragment> {
    }
  }
}
