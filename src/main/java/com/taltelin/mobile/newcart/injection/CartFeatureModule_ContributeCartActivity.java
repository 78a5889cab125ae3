/*
 * Wires injection for CartActivity. The subcomponent factory is bound into the class-keyed
 * injector map under the activity's class. Each injected activity gets an activity-scoped
 * subcomponent that installs NewCartModule and CartActivityFragmentModule.
 */
package com.taltelin.mobile.newcart.injection;

import com.taltelin.mobile.newcart.ui.CartActivity;
import com.taltelin.mobile.ui.dagger.ActivityScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = CartFeatureModule_ContributeCartActivity.CartActivitySubcomponent.class
)
public abstract class CartFeatureModule_ContributeCartActivity {
  private CartFeatureModule_ContributeCartActivity() {
  }

  @Binds
  @IntoMap
  @ClassKey(CartActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CartActivitySubcomponent.Factory builder);

  /**
   * ActivityScope ties scoped bindings to one subcomponent per injected CartActivity, which makes
   * them separate from the fragment scopes declared alongside it.
   */
  @ActivityScope
  @Subcomponent(
      modules = {
          NewCartModule.class,
          CartActivityFragmentModule.class
      }
  )
  public interface CartActivitySubcomponent extends AndroidInjector<CartActivity> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<CartActivity> {
    }
  }
}
