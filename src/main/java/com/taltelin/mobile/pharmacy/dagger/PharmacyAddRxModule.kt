/*
 * Registers the add-prescription screens with Dagger's Android injection. For each abstract
 * method, the annotation processor generates an injector subcomponent for the returned activity or
 * fragment and binds its factory into the class-keyed injector map. These subcomponents become
 * children of whichever component installs this module, so a fragment's graph is a sibling of its
 * host activity's graph, not nested inside it. The activities get no extra modules, every fragment
 * gets PharmacyModule, and the location search fragment also gets PharmacyBindsModule.
 */
package com.taltelin.mobile.pharmacy.dagger

import com.taltelin.mobile.pharmacy.addprescription.OrderConfirmationActivity
import com.taltelin.mobile.pharmacy.addprescription.OrderConfirmationFragment
import com.taltelin.mobile.pharmacy.addprescription.PickUpInformationActivity
import com.taltelin.mobile.pharmacy.addprescription.PickUpInformationFragment
import com.taltelin.mobile.pharmacy.addprescription.PickUpLocationDetailsFragment
import com.taltelin.mobile.pharmacy.addprescription.PickUpLocationSearchFragment
import com.taltelin.mobile.pharmacy.addprescription.PickUpLocationSelectFragment
import com.taltelin.mobile.pharmacy.addprescription.PrescriptionInformationActivity
import com.taltelin.mobile.pharmacy.addprescription.PrescriptionInformationFragment
import com.taltelin.mobile.pharmacy.addprescription.ReviewRequestActivity
import com.taltelin.mobile.pharmacy.addprescription.ReviewRequestFragment
import com.taltelin.mobile.pharmacy.addprescription.SelectPatientActivity
import com.taltelin.mobile.pharmacy.addprescription.SelectPatientFragment
import com.taltelin.mobile.ui.dagger.ActivityScope
import com.taltelin.mobile.ui.dagger.FragmentScope
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * These methods are never called. Their return types choose the injection targets, and injecting
 * an activity or fragment not listed here finds no factory in the map.
 */
@Module
abstract class PharmacyAddRxModule {
    /**
     * Contribute Activity Methods
     **/
    @ActivityScope
    @ContributesAndroidInjector
    abstract fun contributeOrderConfirmationActivity(): OrderConfirmationActivity

    @ActivityScope
    @ContributesAndroidInjector
    abstract fun contributePickUpInformationActivity(): PickUpInformationActivity

    @ActivityScope
    @ContributesAndroidInjector
    abstract fun contributePrescriptionInformationActivity(): PrescriptionInformationActivity

    @ActivityScope
    @ContributesAndroidInjector
    abstract fun contributeReviewRequestActivity(): ReviewRequestActivity

    @ActivityScope
    @ContributesAndroidInjector
    abstract fun contributeSelectPatientActivity(): SelectPatientActivity

    /**
     * Contribute Fragment Methods
     **/
    @FragmentScope
    @ContributesAndroidInjector(modules = [PharmacyModule::class])
    abstract fun contributeOrderConfirmationFragment(): OrderConfirmationFragment

    /**
     * FragmentScope is put on the generated subcomponent, so any binding in the listed modules
     * annotated with FragmentScope is created once per injected fragment instance, while unscoped
     * bindings are rebuilt on each request.
     */
    @FragmentScope
    @ContributesAndroidInjector(modules = [PharmacyModule::class])
    abstract fun contributePickUpInformationFragment(): PickUpInformationFragment

    @FragmentScope
    @ContributesAndroidInjector(modules = [PharmacyModule::class])
    abstract fun contributePickUpLocationDetailsFragment(): PickUpLocationDetailsFragment

    /**
     * This is the only contribution in this module that also receives PharmacyBindsModule, so
     * bindings supplied only by that module are reachable from this fragment and from no other
     * screen registered here.
     */
    @FragmentScope
    @ContributesAndroidInjector(
        modules = [
            PharmacyBindsModule::class,
            PharmacyModule::class
        ]
    )
    abstract fun contributePickUpLocationSearchFragment(): PickUpLocationSearchFragment

    @FragmentScope
    @ContributesAndroidInjector(modules = [PharmacyModule::class])
    abstract fun contributePickUpLocationSelectFragment(): PickUpLocationSelectFragment

    @FragmentScope
    @ContributesAndroidInjector(modules = [PharmacyModule::class])
    abstract fun contributePrescriptionInformationFragment(): PrescriptionInformationFragment

    @FragmentScope
    @ContributesAndroidInjector(modules = [PharmacyModule::class])
    abstract fun contributeReviewRequestFragment(): ReviewRequestFragment

    @FragmentScope
    @ContributesAndroidInjector(modules = [PharmacyModule::class])
    abstract fun contributeSelectPatientFragment(): SelectPatientFragment
}
