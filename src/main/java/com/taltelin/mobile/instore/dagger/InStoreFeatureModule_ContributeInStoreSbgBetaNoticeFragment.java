/*
 * Dagger module that makes SbgLiteNoticeFragment injectable through dagger.android by binding its
 * subcomponent factory into the injector map under the fragment class.
 */
package com.taltelin.mobile.instore.dagger;

import com.taltelin.mobile.instore.ui.view.SbgLiteNoticeFragment;
import com.taltelin.mobile.ui.dagger.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = InStoreFeatureModule_ContributeInStoreSbgBetaNoticeFragment.SbgLiteNoticeFragmentSubcomponent.class)
public abstract class InStoreFeatureModule_ContributeInStoreSbgBetaNoticeFragment {
  private InStoreFeatureModule_ContributeInStoreSbgBetaNoticeFragment() {
  }

  /**
   * The ClassKey is the lookup key, so this factory serves SbgLiteNoticeFragment only. A second
   * binding with the same key in one component would be a duplicate-key error at compile time.
   */
  @Binds
  @IntoMap
  @ClassKey(SbgLiteNoticeFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SbgLiteNoticeFragmentSubcomponent.Factory builder);

  /**
   * Each fragment instance gets its own subcomponent, so FragmentScope bindings from InStoreModule
   * live as long as that one fragment.
   */
  @FragmentScope
  @Subcomponent(modules = InStoreModule.class)
  public interface SbgLiteNoticeFragmentSubcomponent extends AndroidInjector<SbgLiteNoticeFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SbgLiteNoticeFragment> {
    }
  }
}
