/*
 * Registers how ReviewRequestActivity gets injected by declaring an ActivityScope subcomponent for
 * it. The subcomponent's factory goes into the injector map keyed by the activity class.
 */
package com.taltelin.mobile.pharmacy.dagger;

import com.taltelin.mobile.pharmacy.addprescription.ReviewRequestActivity;
import com.taltelin.mobile.ui.dagger.ActivityScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = PharmacyAddRxModule_ContributeReviewRequestActivity.ReviewRequestActivitySubcomponent.class)
public abstract class PharmacyAddRxModule_ContributeReviewRequestActivity {
  private PharmacyAddRxModule_ContributeReviewRequestActivity() {}

  /**
   * Only one binding per class key may enter the map, and a duplicate key for
   * ReviewRequestActivity would be an error.
   */
  @Binds
  @IntoMap
  @ClassKey(ReviewRequestActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ReviewRequestActivitySubcomponent.Factory builder);

  /**
   * Lists no modules, so the activity's members come from parent component bindings.
   */
  @ActivityScope
  @Subcomponent
  public interface ReviewRequestActivitySubcomponent extends AndroidInjector<ReviewRequestActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ReviewRequestActivity> {}
  }
}
