/*
 * Registers how FavoritesActivity gets injected through dagger.android. The binding puts the
 * subcomponent's Factory into a map keyed by FavoritesActivity.class, where the injector for that
 * activity is looked up. The subcomponent installs FavoritesFragmentModule, so that module's
 * bindings are reachable from the activity's graph.
 */
package com.taltelin.mobile.favorites.di;

import com.taltelin.mobile.favorites.view.controller.FavoritesActivity;
import com.taltelin.mobile.ui.dagger.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = FavoritesActivityModule_ContributeFavoritesActivity.FavoritesActivitySubcomponent.class
)
public abstract class FavoritesActivityModule_ContributeFavoritesActivity {
  /**
   * The private constructor keeps this declaration-only module from being instantiated.
   */
  private FavoritesActivityModule_ContributeFavoritesActivity() {
  }

  @Binds
  @IntoMap
  @ClassKey(FavoritesActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      FavoritesActivitySubcomponent.Factory builder);

  /**
   * ActivityScope bindings are held per subcomponent instance.
   */
  @ActivityScope
  @Subcomponent(modules = FavoritesFragmentModule.class)
  public interface FavoritesActivitySubcomponent extends
      AndroidInjector<FavoritesActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FavoritesActivity> {
    }
  }
}
