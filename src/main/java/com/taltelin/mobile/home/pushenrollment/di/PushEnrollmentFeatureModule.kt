package com.taltelin.mobile.home.pushenrollment.di

import com.taltelin.mobile.home.pushenrollment.view.PushEnrollmentFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Provides [PushEnrollmentFragment] contributions
 */
@Module
interface PushEnrollmentFeatureModule {

    /**
     * Injects [PushEnrollmentFragment].
     *
     * @return [PushEnrollmentFragment]
     */
    @ContributesAndroidInjector(modules = [PushEnrollmentModule::class])
    fun contributePushEnrollmentFragment(): PushEnrollmentFragment
}
