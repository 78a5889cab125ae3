/*
 * Has Dagger generate Android injector subcomponents for the two check-in activities and the two
 * check-in fragments. Each subcomponent installs CheckInModule, so each one gets the view model
 * map entries and a CheckInApi. Activity injectors carry ActivityScope and fragment injectors
 * carry FragmentScope. A new screen in this flow needs its own contribute method here before it
 * can be injected.
 */
package com.taltelin.mobile.checkin.di

import com.taltelin.mobile.checkin.view.CheckInActivity
import com.taltelin.mobile.checkin.view.CheckInLandingFragment
import com.taltelin.mobile.checkin.view.OnMyWayActivity
import com.taltelin.mobile.checkin.view.OnMyWayFragment
import com.taltelin.mobile.ui.dagger.ActivityScope
import com.taltelin.mobile.ui.dagger.FragmentScope

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class CheckInAndroidModule {

    @ActivityScope
    @ContributesAndroidInjector(
        modules = [CheckInModule::class]
    )
    abstract fun contributeCheckInActivityInjector(): CheckInActivity

    @FragmentScope
    @ContributesAndroidInjector(
        modules = [CheckInModule::class]
    )
    abstract fun contributeCheckInLandingFragmentInjector(): CheckInLandingFragment

    @ActivityScope
    @ContributesAndroidInjector(
        modules = [CheckInModule::class]
    )
    abstract fun contributeOnMyWayActivityInjector(): OnMyWayActivity

    @FragmentScope
    @ContributesAndroidInjector(
        modules = [CheckInModule::class]
    )
    abstract fun contributeOnMyWayFragmentInjector(): OnMyWayFragment
}
