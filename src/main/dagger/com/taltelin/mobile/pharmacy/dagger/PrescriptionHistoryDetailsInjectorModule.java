package com.taltelin.mobile.pharmacy.dagger;

import androidx.lifecycle.ViewModel;

import com.taltelin.mobile.pharmacy.prescriptionhistory.ui.PrescriptionHistoryActivity;
import com.taltelin.mobile.pharmacy.prescriptionhistory.ui.details.PrescriptionHistoryDetailsFragment;
import com.taltelin.mobile.pharmacy.prescriptionhistory.ui.details.PrescriptionHistoryDetailsViewModel;
import com.taltelin.mobile.ui.dagger.ActivityScope;
import com.taltelin.mobile.ui.viewmodel.ViewModelKey;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Registers the injectors for the prescription history screen and its fill details, and the fill
 * details' view model.
 */
@dagger.Module(
    subcomponents = {
        PrescriptionHistoryDetailsInjectorModule.PrescriptionHistoryActivitySubcomponent.class,
        PrescriptionHistoryDetailsInjectorModule.PrescriptionHistoryDetailsFragmentSubcomponent.class
    }
)
public abstract class PrescriptionHistoryDetailsInjectorModule {
  private PrescriptionHistoryDetailsInjectorModule() {}

  @Binds
  @IntoMap
  @ClassKey(PrescriptionHistoryActivity.class)
  abstract AndroidInjector.Factory<?> bindPrescriptionHistoryActivityInjectorFactory(PrescriptionHistoryActivitySubcomponent.Factory factory);

  @ActivityScope
  @Subcomponent
  public interface PrescriptionHistoryActivitySubcomponent extends AndroidInjector<PrescriptionHistoryActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PrescriptionHistoryActivity> {
    }
  }

  @Binds
  @IntoMap
  @ClassKey(PrescriptionHistoryDetailsFragment.class)
  abstract AndroidInjector.Factory<?> bindPrescriptionHistoryDetailsFragmentInjectorFactory(PrescriptionHistoryDetailsFragmentSubcomponent.Factory factory);

  @Subcomponent
  public interface PrescriptionHistoryDetailsFragmentSubcomponent extends AndroidInjector<PrescriptionHistoryDetailsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PrescriptionHistoryDetailsFragment> {
    }
  }

  @Binds
  @IntoMap
  @ViewModelKey(PrescriptionHistoryDetailsViewModel.class)
  abstract ViewModel bindPrescriptionHistoryDetailsViewModel(PrescriptionHistoryDetailsViewModel viewModel);
}
