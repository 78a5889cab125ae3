/*
 * Registers how FavoritesFragment gets injected through dagger.android. The binding puts the
 * fragment subcomponent's Factory into a map keyed by FavoritesFragment.class.
 */
package com.taltelin.mobile.favorites.di;

import com.taltelin.mobile.favorites.view.ui.FavoritesFragment;
import com.taltelin.mobile.ui.dagger.FragmentScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = FavoritesFragmentModule_ContributeFavoritesFragment.FavoritesFragmentSubcomponent.class
)
public abstract class FavoritesFragmentModule_ContributeFavoritesFragment {
  /**
   * The private constructor keeps this declaration-only module from being instantiated.
   */
  private FavoritesFragmentModule_ContributeFavoritesFragment() {
  }

  @Binds
  @IntoMap
  @ClassKey(FavoritesFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      FavoritesFragmentSubcomponent.Factory builder);

  /**
   * The subcomponent installs no modules of its own, so it injects only from its parent's
   * bindings, with FragmentScope instances held per subcomponent.
   */
  @FragmentScope
  @Subcomponent
  public interface FavoritesFragmentSubcomponent extends AndroidInjector<FavoritesFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FavoritesFragment> {
    }
  }
}
