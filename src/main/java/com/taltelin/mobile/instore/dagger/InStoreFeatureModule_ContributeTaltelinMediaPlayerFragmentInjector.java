/*
 * Contributes the media player fragment's injector to the dagger.android map. When a
 * TaltelinMediaPlayerFragment is injected, a factory is then found by its class.
 */
package com.taltelin.mobile.instore.dagger;

import com.taltelin.mobile.media.dagger.TaltelinMediaPlayerModule;
import com.taltelin.mobile.media.view.TaltelinMediaPlayerFragment;
import com.taltelin.mobile.ui.dagger.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Registers a subcomponent that injects TaltelinMediaPlayerFragment through dagger.android.
 */
@dagger.Module(subcomponents = InStoreFeatureModule_ContributeTaltelinMediaPlayerFragmentInjector.TaltelinMediaPlayerFragmentSubcomponent.class)
public abstract class InStoreFeatureModule_ContributeTaltelinMediaPlayerFragmentInjector {
  /**
   * Private so the module is never instantiated; Dagger reads only its abstract declarations.
   */
  private InStoreFeatureModule_ContributeTaltelinMediaPlayerFragmentInjector() {
  }

  /**
   * Binds the subcomponent factory into the class-keyed injector map. No other binding in the same
   * component may use the TaltelinMediaPlayerFragment key.
   */
  @Binds
  @IntoMap
  @ClassKey(TaltelinMediaPlayerFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      TaltelinMediaPlayerFragmentSubcomponent.Factory builder);

  /**
   * Fragment-scoped, with its bindings supplied by TaltelinMediaPlayerModule.
   */
  @FragmentScope
  @Subcomponent(modules = TaltelinMediaPlayerModule.class)
  public interface TaltelinMediaPlayerFragmentSubcomponent extends AndroidInjector<TaltelinMediaPlayerFragment> {
    /**
     * dagger.android calls this factory once per fragment instance to create the subcomponent that
     * performs the injection.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TaltelinMediaPlayerFragment> {
    }
  }
}
