/*
 * Seven class-keyed entries in dagger-android's injector map cover three activity-and-fragment
 * pairs plus the patient selector activity. When a screen asks to be injected, the dispatching
 * injector looks up its class, calls the mapped factory with the instance, and the new
 * subcomponent fills the instance's injected members. Activity subcomponents carry @ActivityScope
 * while fragment ones carry none. None installs a module, so every binding they use, apart from
 * the screen instance itself, comes from the parent component.
 */
package com.taltelin.mobile.pharmacy.dagger;

import com.taltelin.mobile.pharmacy.newprescriptionhistory.NewPrescriptionHistoryActivity;
import com.taltelin.mobile.pharmacy.newprescriptionhistory.NewPrescriptionHistoryFragment;
import com.taltelin.mobile.pharmacy.patientselector.PatientSelectorActivity;
import com.taltelin.mobile.pharmacy.prescriptiondetail.PrescriptionDetailActivity;
import com.taltelin.mobile.pharmacy.prescriptiondetail.PrescriptionDetailFragment;
import com.taltelin.mobile.pharmacy.prescriptiondetail.PrescriptionDetailItemActivity;
import com.taltelin.mobile.pharmacy.prescriptiondetail.PrescriptionDetailItemFragment;
import com.taltelin.mobile.ui.dagger.ActivityScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Registers the injectors for the prescription history screens (the history, a prescription's
 * details and one fill's details) and the patient selector they open.
 */
@dagger.Module(
    subcomponents = {
        PharmacyHistoryInjectorModule.NewPrescriptionHistoryActivitySubcomponent.class,
        PharmacyHistoryInjectorModule.NewPrescriptionHistoryFragmentSubcomponent.class,
        PharmacyHistoryInjectorModule.PrescriptionDetailActivitySubcomponent.class,
        PharmacyHistoryInjectorModule.PrescriptionDetailFragmentSubcomponent.class,
        PharmacyHistoryInjectorModule.PrescriptionDetailItemActivitySubcomponent.class,
        PharmacyHistoryInjectorModule.PrescriptionDetailItemFragmentSubcomponent.class,
        PharmacyHistoryInjectorModule.PatientSelectorActivitySubcomponent.class
    }
)
public abstract class PharmacyHistoryInjectorModule {
  // Abstract with a private constructor: Dagger reads the declarations and never creates an
  // instance.
  private PharmacyHistoryInjectorModule() {}

  // The key must name the exact runtime class, since lookup uses the injected object's own class;
  // a subclass of this activity would not match this entry.
  @Binds
  @IntoMap
  @ClassKey(NewPrescriptionHistoryActivity.class)
  abstract AndroidInjector.Factory<?> bindNewPrescriptionHistoryActivityInjectorFactory(NewPrescriptionHistoryActivitySubcomponent.Factory factory);

  // @ActivityScope lets this subcomponent keep one instance of each @ActivityScope class with an
  // @Inject constructor that it creates, for as long as the subcomponent lives.
  @ActivityScope
  @Subcomponent
  public interface NewPrescriptionHistoryActivitySubcomponent extends AndroidInjector<NewPrescriptionHistoryActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<NewPrescriptionHistoryActivity> {
    }
  }

  @Binds
  @IntoMap
  @ClassKey(NewPrescriptionHistoryFragment.class)
  abstract AndroidInjector.Factory<?> bindNewPrescriptionHistoryFragmentInjectorFactory(NewPrescriptionHistoryFragmentSubcomponent.Factory factory);

  // Not a child of the activity subcomponent above but a sibling, so activity-scoped instances
  // held there are not shared with this fragment.
  @Subcomponent
  public interface NewPrescriptionHistoryFragmentSubcomponent extends AndroidInjector<NewPrescriptionHistoryFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<NewPrescriptionHistoryFragment> {
    }
  }

  // Each create call yields a new subcomponent, so a new detail activity instance gets its scoped
  // instances rebuilt.
  @Binds
  @IntoMap
  @ClassKey(PrescriptionDetailActivity.class)
  abstract AndroidInjector.Factory<?> bindPrescriptionDetailActivityInjectorFactory(PrescriptionDetailActivitySubcomponent.Factory factory);

  @ActivityScope
  @Subcomponent
  public interface PrescriptionDetailActivitySubcomponent extends AndroidInjector<PrescriptionDetailActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PrescriptionDetailActivity> {
    }
  }

  @Binds
  @IntoMap
  @ClassKey(PrescriptionDetailFragment.class)
  abstract AndroidInjector.Factory<?> bindPrescriptionDetailFragmentInjectorFactory(PrescriptionDetailFragmentSubcomponent.Factory factory);

  @Subcomponent
  public interface PrescriptionDetailFragmentSubcomponent extends AndroidInjector<PrescriptionDetailFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PrescriptionDetailFragment> {
    }
  }

  @Binds
  @IntoMap
  @ClassKey(PrescriptionDetailItemActivity.class)
  abstract AndroidInjector.Factory<?> bindPrescriptionDetailItemActivityInjectorFactory(PrescriptionDetailItemActivitySubcomponent.Factory factory);

  @ActivityScope
  @Subcomponent
  public interface PrescriptionDetailItemActivitySubcomponent extends AndroidInjector<PrescriptionDetailItemActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PrescriptionDetailItemActivity> {
    }
  }

  // The item pair follows the detail pair's pattern; its keys must stay distinct from those above,
  // as a repeated class key breaks the build.
  @Binds
  @IntoMap
  @ClassKey(PrescriptionDetailItemFragment.class)
  abstract AndroidInjector.Factory<?> bindPrescriptionDetailItemFragmentInjectorFactory(PrescriptionDetailItemFragmentSubcomponent.Factory factory);

  @Subcomponent
  public interface PrescriptionDetailItemFragmentSubcomponent extends AndroidInjector<PrescriptionDetailItemFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PrescriptionDetailItemFragment> {
    }
  }

  // Only the activity is registered for the patient selector; injecting any fragment class without
  // its own entry makes the dispatching injector throw.
  @Binds
  @IntoMap
  @ClassKey(PatientSelectorActivity.class)
  abstract AndroidInjector.Factory<?> bindPatientSelectorActivityInjectorFactory(PatientSelectorActivitySubcomponent.Factory factory);

  @ActivityScope
  @Subcomponent
  public interface PatientSelectorActivitySubcomponent extends AndroidInjector<PatientSelectorActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PatientSelectorActivity> {
    }
  }
}
