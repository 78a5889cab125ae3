package com.taltelin.mobile.orderAhead.di

import com.taltelin.mobile.orderAhead.OrderAheadActivity
import com.taltelin.mobile.orderAhead.OrderAheadCreateOrderActivity
import com.taltelin.mobile.orderAhead.productDetail.OrderAheadProductDetailActivity
import com.taltelin.mobile.ui.dagger.ActivityScope
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * This module provides the activities for the order ahead feature.
 *
 * It uses contributes android injector so that each activity gets an
 * activity scoped subcomponent built from OrderAheadModule.
 */
@Module
interface OrderAheadFeatureModule {
    /**
     * Contributes an activity scoped injector with OrderAheadModule
     * to this activity.
     */
    @ActivityScope
    @ContributesAndroidInjector(modules = [OrderAheadModule::class])
    fun contributeOrderAheadActivity(): OrderAheadActivity

    /**
     * Contributes an activity scoped injector with OrderAheadModule
     * to this activity.
     */
    @ActivityScope
    @ContributesAndroidInjector(modules = [OrderAheadModule::class])
    fun contributeProductDetailActivity(): OrderAheadProductDetailActivity

    /**
     * Contributes an activity scoped injector with OrderAheadModule
     * to this activity.
     */
    @ActivityScope
    @ContributesAndroidInjector(modules = [OrderAheadModule::class])
    fun contributeCheckoutActivity(): OrderAheadCreateOrderActivity
}
