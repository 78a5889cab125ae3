/*
 * Makes HomeActivity injectable through dagger-android: the subcomponent factory goes into the
 * application's class-keyed injector map, and each injection builds a new
 * HomeActivitySubcomponent. The fragment injector modules listed in that subcomponent put their
 * factories into the subcomponent's own map, so those fragments are built as its children and see
 * its activity-scoped bindings as well as the application's.
 */
package com.taltelin.mobile.home.dagger;

import com.taltelin.mobile.home.HomeActivity;
import com.taltelin.mobile.home.espot.HomeESpotFeatureModule_ContributeEspotFragment;
import com.taltelin.mobile.ui.dagger.ActivityScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Registers the injector for HomeActivity so the activity can be injected by looking up its
 * class.
 */
@dagger.Module(
    subcomponents = HomeScreenModule_ContributeHomeActivity.HomeActivitySubcomponent.class
)
public abstract class HomeScreenModule_ContributeHomeActivity {
  private HomeScreenModule_ContributeHomeActivity() {}

  @Binds
  @IntoMap
  @ClassKey(HomeActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      HomeActivitySubcomponent.Factory builder);

  @ActivityScope
  @Subcomponent(modules = {
      HomeScreenFragmentModule_ContributeHeroFragmentInjector.class,
      HomeESpotFeatureModule_ContributeEspotFragment.class,
      HomeScreenFragmentModule_ContributeModalityAwarenessDialogFragment.class,
      HomeScreenFragmentModule_ContributeDefaultedModalityDialogFragment.class,
      ShopYourWayFragmentInjectorModule.class,
      HomeScreenFragmentModule_ContributeQuickNavigationFragment.class,
      HomeScreenFragmentModule_ContributeQuickLinksFragment.class,
      HomeScreenModule_ContributeShopAllDepartmentsFragment.class
  })
  public interface HomeActivitySubcomponent extends AndroidInjector<HomeActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<HomeActivity> {
    }
  }
}
