/*
 * Dagger module that makes InStoreMapOnBoardingFragment injectable through dagger.android. It
 * binds that fragment's subcomponent factory into the injector map keyed by the fragment class.
 */
package com.taltelin.mobile.instore.dagger;

import com.taltelin.mobile.instore.map.ui.InStoreMapOnBoardingFragment;
import com.taltelin.mobile.ui.dagger.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = InStoreOnBoardingFragmentModule_ContributeInStoreMapOnBoardingFragmentInjector.InStoreMapOnBoardingFragmentSubcomponent.class)
public abstract class InStoreOnBoardingFragmentModule_ContributeInStoreMapOnBoardingFragmentInjector {
  private InStoreOnBoardingFragmentModule_ContributeInStoreMapOnBoardingFragmentInjector() {
  }

  /**
   * The ClassKey is how the injector map finds this factory, so it must match the fragment class
   * being injected and be unique in the component.
   */
  @Binds
  @IntoMap
  @ClassKey(InStoreMapOnBoardingFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      InStoreMapOnBoardingFragmentSubcomponent.Factory builder);

  /**
   * One subcomponent per fragment instance, so FragmentScope bindings from InStoreModule are
   * shared only inside that fragment.
   */
  @FragmentScope
  @Subcomponent(modules = InStoreModule.class)
  public interface InStoreMapOnBoardingFragmentSubcomponent extends AndroidInjector<InStoreMapOnBoardingFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<InStoreMapOnBoardingFragment> {
    }
  }
}
