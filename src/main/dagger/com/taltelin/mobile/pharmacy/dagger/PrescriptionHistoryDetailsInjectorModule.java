/*
 * Four class-keyed injector entries cover the history screens, plus one view model map entry. The
 * activity, the list fragment and the past-details fragment each install HistoryViewModels, which
 * brings PharmacyModule and two view model entries into that subcomponent; the fill-details
 * fragment installs nothing. PrescriptionHistoryDetailsViewModel is bound in this outer module, so
 * it lands in the parent component's view model map, which each subcomponent's map inherits and
 * extends with its own entries. So the three subcomponents with HistoryViewModels see three view
 * model keys, and the fill-details fragment sees only the parent's.
 */
package com.taltelin.mobile.pharmacy.dagger;

import androidx.lifecycle.ViewModel;

import com.taltelin.mobile.pharmacy.prescriptionhistory.ui.PrescriptionHistoryActivity;
import com.taltelin.mobile.pharmacy.prescriptionhistory.ui.details.PastPrescriptionDetailsFragment;
import com.taltelin.mobile.pharmacy.prescriptionhistory.ui.details.PastPrescriptionDetailsViewModel;
import com.taltelin.mobile.pharmacy.prescriptionhistory.ui.details.PrescriptionHistoryDetailsFragment;
import com.taltelin.mobile.pharmacy.prescriptionhistory.ui.details.PrescriptionHistoryDetailsViewModel;
import com.taltelin.mobile.pharmacy.prescriptionhistory.ui.history.PrescriptionHistoryFragment;
import com.taltelin.mobile.pharmacy.prescriptionhistory.ui.history.PrescriptionHistoryViewModel;
import com.taltelin.mobile.ui.dagger.ActivityScope;
import com.taltelin.mobile.ui.viewmodel.ViewModelKey;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Registers the injectors for the prescription history screen, its list, a past prescription's
 * details and a fill's details, and the fill details' view model; the screen's and the past
 * prescription's view models, which read the pharmacy back end, are bound where the pharmacy's
 * bindings are.
 */
@dagger.Module(
    subcomponents = {
        PrescriptionHistoryDetailsInjectorModule.PrescriptionHistoryActivitySubcomponent.class,
        PrescriptionHistoryDetailsInjectorModule.PrescriptionHistoryFragmentSubcomponent.class,
        PrescriptionHistoryDetailsInjectorModule.PastPrescriptionDetailsFragmentSubcomponent.class,
        PrescriptionHistoryDetailsInjectorModule.PrescriptionHistoryDetailsFragmentSubcomponent.class
    }
)
public abstract class PrescriptionHistoryDetailsInjectorModule {
  // Dagger never instantiates this module; it reads only the declarations.
  private PrescriptionHistoryDetailsInjectorModule() {}

  @Binds
  @IntoMap
  @ClassKey(PrescriptionHistoryActivity.class)
  abstract AndroidInjector.Factory<?> bindPrescriptionHistoryActivityInjectorFactory(PrescriptionHistoryActivitySubcomponent.Factory factory);

  // The activity gets its own copy of HistoryViewModels. The fragments below are siblings and do
  // not inherit it, which is why each installs the module again.
  @ActivityScope
  @Subcomponent(modules = HistoryViewModels.class)
  public interface PrescriptionHistoryActivitySubcomponent extends AndroidInjector<PrescriptionHistoryActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PrescriptionHistoryActivity> {
    }
  }

  @Binds
  @IntoMap
  @ClassKey(PrescriptionHistoryFragment.class)
  abstract AndroidInjector.Factory<?> bindPrescriptionHistoryFragmentInjectorFactory(PrescriptionHistoryFragmentSubcomponent.Factory factory);

  // With HistoryViewModels installed, this subcomponent's view model map holds the history and
  // past-details entries plus whatever the parent contributes, the fill-details view model among
  // them.
  @Subcomponent(modules = HistoryViewModels.class)
  public interface PrescriptionHistoryFragmentSubcomponent extends AndroidInjector<PrescriptionHistoryFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PrescriptionHistoryFragment> {
    }
  }

  @Binds
  @IntoMap
  @ClassKey(PastPrescriptionDetailsFragment.class)
  abstract AndroidInjector.Factory<?> bindPastPrescriptionDetailsFragmentInjectorFactory(PastPrescriptionDetailsFragmentSubcomponent.Factory factory);

  @Subcomponent(modules = HistoryViewModels.class)
  public interface PastPrescriptionDetailsFragmentSubcomponent extends AndroidInjector<PastPrescriptionDetailsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PastPrescriptionDetailsFragment> {
    }
  }

  @Binds
  @IntoMap
  @ClassKey(PrescriptionHistoryDetailsFragment.class)
  abstract AndroidInjector.Factory<?> bindPrescriptionHistoryDetailsFragmentInjectorFactory(PrescriptionHistoryDetailsFragmentSubcomponent.Factory factory);

  // No modules: the fill-details fragment can still obtain its view model through the parent's map
  // entry declared below, but not the two bound in HistoryViewModels.
  @Subcomponent
  public interface PrescriptionHistoryDetailsFragmentSubcomponent extends AndroidInjector<PrescriptionHistoryDetailsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PrescriptionHistoryDetailsFragment> {
    }
  }

  // Declared in the outer module, so the entry belongs to the component installing it; a second
  // binding with this key there would fail the build.
  @Binds
  @IntoMap
  @ViewModelKey(PrescriptionHistoryDetailsViewModel.class)
  abstract ViewModel bindPrescriptionHistoryDetailsViewModel(PrescriptionHistoryDetailsViewModel viewModel);

  /** The view models of the history's list and a past prescription's details, with the pharmacy back end they read. */
  @dagger.Module(includes = PharmacyModule.class)
  public abstract static class HistoryViewModels {
    /**
     * Installed in three sibling subcomponents, so each builds its own PharmacyModule bindings;
     * unscoped ones are not shared across them.
     */
    private HistoryViewModels() {}

    @Binds
    @IntoMap
    @ViewModelKey(PrescriptionHistoryViewModel.class)
    abstract ViewModel bindPrescriptionHistoryViewModel(PrescriptionHistoryViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(PastPrescriptionDetailsViewModel.class)
    abstract ViewModel bindPastPrescriptionDetailsViewModel(PastPrescriptionDetailsViewModel viewModel);
  }
}
