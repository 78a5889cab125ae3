package com.taltelin.mobile.esbg.dagger;

import androidx.lifecycle.ViewModel;
import com.taltelin.mobile.esbg.model.SbgHomeViewModel;
import com.taltelin.mobile.esbg.model.SbgProductViewModel;
import com.taltelin.mobile.esbg.model.SbgScanScaleViewModel;
import com.taltelin.mobile.esbg.ui.EnhancedSbgHomeActivity;
import com.taltelin.mobile.esbg.ui.view.SbgBagBottomSheetFragment;
import com.taltelin.mobile.esbg.ui.view.SbgPluEntryDialogFragment;
import com.taltelin.mobile.esbg.ui.view.SbgProduceWeighingBottomSheetFragment;
import com.taltelin.mobile.esbg.ui.view.SbgProductBottomSheetFragment;
import com.taltelin.mobile.esbg.ui.view.SbgScanScaleActivity;
import com.taltelin.mobile.ui.viewmodel.ViewModelKey;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * The scan-bag-go home, in the shape of dagger-android's generated injector modules, while the
 * first commit's {@code EnhancedScanBagGoFeatureModule} waits on its other screens: the home
 * activity with the bag sheet, the product card and the PLU entry it holds, the scale screen with its
 * weighing sheet, and their view models.
 */
@Module(subcomponents = {EsbgHomeScreenModule.EnhancedSbgHomeActivitySubcomponent.class,
    EsbgHomeScreenModule.SbgScanScaleActivitySubcomponent.class})
public abstract class EsbgHomeScreenModule {
  private EsbgHomeScreenModule() {}

  @Binds @IntoMap @ClassKey(EnhancedSbgHomeActivity.class)
  abstract AndroidInjector.Factory<?> bindEnhancedSbgHomeActivity(
      EnhancedSbgHomeActivitySubcomponent.Factory factory);

  @Binds @IntoMap @ClassKey(SbgScanScaleActivity.class)
  abstract AndroidInjector.Factory<?> bindSbgScanScaleActivity(
      SbgScanScaleActivitySubcomponent.Factory factory);

  @Binds @IntoMap @ViewModelKey(SbgScanScaleViewModel.class)
  abstract ViewModel bindSbgScanScaleViewModel(SbgScanScaleViewModel viewModel);

  @Subcomponent(modules = ScaleFragments.class)
  public interface SbgScanScaleActivitySubcomponent extends AndroidInjector<SbgScanScaleActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SbgScanScaleActivity> {}
  }

  /** The weighing sheet the scale screen shows. */
  @Module(subcomponents = ScaleFragments.SbgProduceWeighingBottomSheetFragmentSubcomponent.class)
  public abstract static class ScaleFragments {
    private ScaleFragments() {}

    @Binds @IntoMap @ClassKey(SbgProduceWeighingBottomSheetFragment.class)
    abstract AndroidInjector.Factory<?> bindSbgProduceWeighingBottomSheetFragment(
        SbgProduceWeighingBottomSheetFragmentSubcomponent.Factory factory);

    @Subcomponent
    public interface SbgProduceWeighingBottomSheetFragmentSubcomponent extends AndroidInjector<SbgProduceWeighingBottomSheetFragment> {
      @Subcomponent.Factory
      interface Factory extends AndroidInjector.Factory<SbgProduceWeighingBottomSheetFragment> {}
    }
  }

  @Binds @IntoMap @ViewModelKey(SbgHomeViewModel.class)
  abstract ViewModel bindSbgHomeViewModel(SbgHomeViewModel viewModel);

  @Binds @IntoMap @ViewModelKey(SbgProductViewModel.class)
  abstract ViewModel bindSbgProductViewModel(SbgProductViewModel viewModel);

  @Subcomponent(modules = HomeFragments.class)
  public interface EnhancedSbgHomeActivitySubcomponent extends AndroidInjector<EnhancedSbgHomeActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<EnhancedSbgHomeActivity> {}
  }

  /** The fragments the home holds. */
  @Module(subcomponents = {HomeFragments.SbgBagBottomSheetFragmentSubcomponent.class,
      HomeFragments.SbgProductBottomSheetFragmentSubcomponent.class,
      HomeFragments.SbgPluEntryDialogFragmentSubcomponent.class})
  public abstract static class HomeFragments {
    private HomeFragments() {}

    @Binds @IntoMap @ClassKey(SbgPluEntryDialogFragment.class)
    abstract AndroidInjector.Factory<?> bindSbgPluEntryDialogFragment(
        SbgPluEntryDialogFragmentSubcomponent.Factory factory);

    @Subcomponent
    public interface SbgPluEntryDialogFragmentSubcomponent extends AndroidInjector<SbgPluEntryDialogFragment> {
      @Subcomponent.Factory
      interface Factory extends AndroidInjector.Factory<SbgPluEntryDialogFragment> {}
    }

    @Binds @IntoMap @ClassKey(SbgBagBottomSheetFragment.class)
    abstract AndroidInjector.Factory<?> bindSbgBagBottomSheetFragment(
        SbgBagBottomSheetFragmentSubcomponent.Factory factory);

    @Binds @IntoMap @ClassKey(SbgProductBottomSheetFragment.class)
    abstract AndroidInjector.Factory<?> bindSbgProductBottomSheetFragment(
        SbgProductBottomSheetFragmentSubcomponent.Factory factory);

    @Subcomponent
    public interface SbgBagBottomSheetFragmentSubcomponent extends AndroidInjector<SbgBagBottomSheetFragment> {
      @Subcomponent.Factory
      interface Factory extends AndroidInjector.Factory<SbgBagBottomSheetFragment> {}
    }

    @Subcomponent
    public interface SbgProductBottomSheetFragmentSubcomponent extends AndroidInjector<SbgProductBottomSheetFragment> {
      @Subcomponent.Factory
      interface Factory extends AndroidInjector.Factory<SbgProductBottomSheetFragment> {}
    }
  }
}
