/*
 * Files one injector factory in dagger-android's class-keyed map, so injecting the menu activity
 * creates an @ActivityScope subcomponent bound to that instance. With no modules of its own, the
 * subcomponent draws every other binding from the parent component.
 */
package com.taltelin.mobile.pharmacy.dagger;

import com.taltelin.mobile.pharmacy.newhome.ui.PharmacyMenuActivity;
import com.taltelin.mobile.ui.dagger.ActivityScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Registers the injector for PharmacyMenuActivity, the pharmacy's menu.
 */
@dagger.Module(
    subcomponents = PharmacyMenuActivityModule.PharmacyMenuActivitySubcomponent.class
)
public abstract class PharmacyMenuActivityModule {
  private PharmacyMenuActivityModule() {}

  @Binds
  @IntoMap
  @ClassKey(PharmacyMenuActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PharmacyMenuActivitySubcomponent.Factory builder);

  /**
   * Scoped instances it creates last as long as the activity's subcomponent.
   */
  @ActivityScope
  @Subcomponent
  public interface PharmacyMenuActivitySubcomponent extends AndroidInjector<PharmacyMenuActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PharmacyMenuActivity> {
    }
  }
}
