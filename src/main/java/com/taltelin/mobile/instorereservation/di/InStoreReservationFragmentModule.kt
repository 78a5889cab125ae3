/*
 * Generates a fragment-scoped injector for each of the three reservation fragments, and each
 * injector is built with the view-model bindings module. The detail activity's subcomponent
 * installs this module, so these fragments are injected within that activity's scope, and the API
 * binding is included here again.
 */
package com.taltelin.mobile.instorereservation.di

import com.taltelin.mobile.instorereservation.reservationdetail.InStoreReservationDetailFragment
import com.taltelin.mobile.instorereservation.view.CancelReservationDialogFragment
import com.taltelin.mobile.instorereservation.view.InStoreReservationDialogFragment
import com.taltelin.mobile.ui.dagger.FragmentScope
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module(includes = [InStoreReservationApiModule::class])
interface InStoreReservationFragmentModule
{
    @FragmentScope
    @ContributesAndroidInjector(modules = [InStoreReservationModule::class])
    fun contributeInStoreReservationDetailFragment(): InStoreReservationDetailFragment

    @FragmentScope
    @ContributesAndroidInjector(modules = [InStoreReservationModule::class])
    fun contributeInStoreReservationDialogFragment(): InStoreReservationDialogFragment

    @FragmentScope
    @ContributesAndroidInjector(modules = [InStoreReservationModule::class])
    fun contributeCancelReservationDialogFragment(): CancelReservationDialogFragment
}
