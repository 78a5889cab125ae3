/*
 * Wires dagger.android injection for the sign-in-required activity and its fragment. The two
 * @Binds methods put each subcomponent's Factory into a map keyed by class. The dispatching
 * injector picks a factory by the runtime class of the object it injects, then builds a fresh
 * subcomponent for that one instance.
 */
package com.taltelin.mobile.user.ui;

import com.taltelin.mobile.ui.dagger.ActivityScope;
import com.taltelin.mobile.ui.dagger.FragmentScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Holds the subcomponents that inject the sign-in-required screen, UnauthenticatedFragmentActivity,
 * and its UnauthenticatedFragment; their class keys must match the classes for lookup to work.
 */
@Module(subcomponents = {
    UnauthenticatedFragmentActivityInjectorModule.UnauthenticatedFragmentActivitySubcomponent.class,
    UnauthenticatedFragmentActivityInjectorModule.UnauthenticatedFragmentSubcomponent.class
})
public abstract class UnauthenticatedFragmentActivityInjectorModule {
  // Every binding is an abstract @Binds method, so Dagger never needs an instance of this module.
  private UnauthenticatedFragmentActivityInjectorModule() {
  }

  // Objects scoped to ActivityScope live once per subcomponent, which means once per injected
  // activity.
  @ActivityScope
  @Subcomponent
  public interface UnauthenticatedFragmentActivitySubcomponent
      extends AndroidInjector<UnauthenticatedFragmentActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<UnauthenticatedFragmentActivity> {
    }
  }

  @FragmentScope
  @Subcomponent
  public interface UnauthenticatedFragmentSubcomponent extends AndroidInjector<UnauthenticatedFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<UnauthenticatedFragment> {
    }
  }

  @Binds
  @IntoMap
  @ClassKey(UnauthenticatedFragmentActivity.class)
  abstract AndroidInjector.Factory<?> bindActivityInjectorFactory(
      UnauthenticatedFragmentActivitySubcomponent.Factory factory);

  @Binds
  @IntoMap
  @ClassKey(UnauthenticatedFragment.class)
  abstract AndroidInjector.Factory<?> bindFragmentInjectorFactory(
      UnauthenticatedFragmentSubcomponent.Factory factory);
}
