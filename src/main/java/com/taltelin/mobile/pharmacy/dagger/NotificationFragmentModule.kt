package com.taltelin.mobile.pharmacy.dagger

import com.taltelin.mobile.pharmacy.patientnotifications.PatientNotificationsFragment
import com.taltelin.mobile.ui.dagger.FragmentScope
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Each contribute method here makes Dagger generate a subcomponent and injector for its fragment;
 * the module itself binds nothing directly.
 */
@Module
/**
 * This class is responsible for providing the nested dependencies in
 * the patient notifications feature.  Any new fragments and their dependencies should be
 * added to this class.
 */
interface NotificationFragmentModule {

    /**
     * The fragment gets its own FragmentScope subcomponent with no extra modules, so it can only
     * use bindings from its enclosing component.
     */
    @FragmentScope
    @ContributesAndroidInjector
    fun contributePatientNotificationsFragment(): PatientNotificationsFragment
}
