/*
 * Registers the detail activity as an injection target with its own activity-scoped subcomponent.
 * That subcomponent installs the fragment module, so the screen's fragments get injectors nested
 * inside the activity's scope.
 */
package com.taltelin.mobile.instorereservation.di

import com.taltelin.mobile.instorereservation.view.InStoreReservationDetailActivity
import com.taltelin.mobile.ui.dagger.ActivityScope
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module(includes = [InStoreReservationApiModule::class])
interface InStoreReservationFeatureModule
{
    @ActivityScope
    @ContributesAndroidInjector(modules = [InStoreReservationFragmentModule::class])
    fun contributeInStoreReservationDetailActivity(): InStoreReservationDetailActivity
}
