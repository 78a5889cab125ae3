/*
 * Registers the auto-refill and patient-profile screens for Dagger Android injection, with one
 * generated subcomponent per returned activity or fragment. Both activities, plus the refills and
 * enrollment fragments, receive PharmacyBindsModule and PharmacyModule. Each of those four graphs
 * therefore holds its own instances of any scoped bindings from those modules, tied to that one
 * screen instance.
 */
package com.taltelin.mobile.pharmacy.dagger

import com.taltelin.mobile.pharmacy.patientprofile.PatientAutoRefillEnrollActivity
import com.taltelin.mobile.pharmacy.patientprofile.PatientAutoRefillEnrollFragment
import com.taltelin.mobile.pharmacy.patientprofile.PatientProfileFragment
import com.taltelin.mobile.pharmacy.refillsauto.AutoRefillsActivity
import com.taltelin.mobile.pharmacy.refillsauto.AutoRefillsFragment
import com.taltelin.mobile.pharmacy.refillsauto.AutoRefillsTermsAndConditionsFragment
import com.taltelin.mobile.ui.dagger.ActivityScope
import com.taltelin.mobile.ui.dagger.FragmentScope
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class PharmacyAutoRefillsModule {
    /**
     * Contribute Activity Methods
     **/
    @ActivityScope
    @ContributesAndroidInjector(
        modules = [
            PharmacyBindsModule::class,
            PharmacyModule::class
        ]
    )
    abstract fun contributeAutoRefillsActivity(): AutoRefillsActivity

    @ActivityScope
    @ContributesAndroidInjector(
        modules = [
            PharmacyBindsModule::class,
            PharmacyModule::class
        ]
    )
    abstract fun contributePatientAutoRefillEnrollActivity(): PatientAutoRefillEnrollActivity

    /**
     * Contribute Fragment Methods
     **/
    @FragmentScope
    @ContributesAndroidInjector(
        modules = [
            PharmacyBindsModule::class,
            PharmacyModule::class
        ]
    )
    abstract fun contributeAutoRefillsFragment(): AutoRefillsFragment

    /**
     * The terms-and-conditions fragment gets no modules, so it can only be injected with bindings
     * reachable from the parent component that installs this module.
     */
    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeAutoRefillsTermsAndConditionsFragment(): AutoRefillsTermsAndConditionsFragment

    /**
     * Like the entry above, the profile fragment has no modules and relies only on bindings from
     * the parent component.
     */
    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributePatientProfileFragment(): PatientProfileFragment

    @FragmentScope
    @ContributesAndroidInjector(
        modules = [
            PharmacyBindsModule::class,
            PharmacyModule::class
        ]
    )
    abstract fun contributePatientAutoRefillEnrollFragment(): PatientAutoRefillEnrollFragment
}
