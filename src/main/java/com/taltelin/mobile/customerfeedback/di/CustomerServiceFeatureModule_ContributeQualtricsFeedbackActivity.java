/*
 * Registers how QualtricsFeedbackActivity is injected. Its subcomponent's factory goes into the
 * map of injector factories under the activity class. Each subcomponent it creates injects one
 * activity instance, using only the parent component's bindings.
 */
package com.taltelin.mobile.customerfeedback.di;

import com.taltelin.mobile.customerfeedback.view.QualtricsFeedbackActivity;
import com.taltelin.mobile.ui.dagger.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Registers the activity-level injector for QualtricsFeedbackActivity.
 */
@Module(
  subcomponents = CustomerServiceFeatureModule_ContributeQualtricsFeedbackActivity.QualtricsFeedbackActivitySubcomponent.class
)
public abstract class CustomerServiceFeatureModule_ContributeQualtricsFeedbackActivity {
  /**
   * Private, so this module, which is used only for its binding and subcomponent, is never
   * created.
   */
  private CustomerServiceFeatureModule_ContributeQualtricsFeedbackActivity() {}

  /**
   * Keyed by QualtricsFeedbackActivity, so injecting that activity finds this factory; a second
   * map entry under the same class key fails the Dagger build.
   */
  @Binds
  @IntoMap
  @ClassKey(QualtricsFeedbackActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      QualtricsFeedbackActivitySubcomponent.Factory builder);

  /**
   * Has no modules; the activity gets the bindings of the parent component.
   */
  @ActivityScope
  @Subcomponent
  public interface QualtricsFeedbackActivitySubcomponent extends AndroidInjector<QualtricsFeedbackActivity> {
    /**
     * Dagger generates the implementation, which binds the activity passed to create.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<QualtricsFeedbackActivity> {
    }
  }
}
