/*
 * Dagger module that makes SbgWelcomeFragment injectable through dagger.android by binding its
 * subcomponent factory into the injector map under the fragment class.
 */
package com.taltelin.mobile.instore.dagger;

import com.taltelin.mobile.esbg.dagger.EnhancedScanBagGoModule;
import com.taltelin.mobile.esbg.ui.view.SbgWelcomeFragment;
import com.taltelin.mobile.ui.dagger.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = InStoreFeatureModule_ContributeSbgWelcomeFragment.SbgWelcomeFragmentSubcomponent.class)
public abstract class InStoreFeatureModule_ContributeSbgWelcomeFragment {
  private InStoreFeatureModule_ContributeSbgWelcomeFragment() {
  }

  /**
   * The ClassKey decides which fragment this factory injects, and map keys must be unique within a
   * component.
   */
  @Binds
  @IntoMap
  @ClassKey(SbgWelcomeFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SbgWelcomeFragmentSubcomponent.Factory builder);

  /**
   * A new subcomponent is created per fragment instance, so FragmentScope bindings from
   * EnhancedScanBagGoModule are shared only within that fragment.
   */
  @FragmentScope
  @Subcomponent(modules = EnhancedScanBagGoModule.class)
  public interface SbgWelcomeFragmentSubcomponent extends AndroidInjector<SbgWelcomeFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SbgWelcomeFragment> {
    }
  }
}
