/*
 * Declares Dagger injectors for the cart activity, two intent services and the background sync
 * job. Each one installs NewCartModule, so it gets the cart view model map and, through
 * CartModule, the endpoints.
 */
package com.taltelin.mobile.newcart.injection

import com.taltelin.mobile.cart.service.CartActionIntentService
import com.taltelin.mobile.cart.service.CartBackgroundSyncJob
import com.taltelin.mobile.cart.service.GetCartIntentService
import com.taltelin.mobile.newcart.ui.CartActivity
import com.taltelin.mobile.ui.dagger.ActivityScope

import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Contains the dagger module for binding activity for the Cart module
 */
@Module
internal abstract class CartFeatureModule {

    /**
     * Adding CartActivityFragmentModule here makes the cart fragment injectors children of this
     * activity graph, and ActivityScope ties scoped bindings to one activity.
     */
    @ActivityScope
    @ContributesAndroidInjector(
        modules = [NewCartModule::class,
                  CartActivityFragmentModule::class])
    abstract fun contributeCartActivity(): CartActivity

    /**
     * The services and the job have no scope annotation, so only unscoped bindings are available
     * inside their graphs.
     */
    @ContributesAndroidInjector(modules = [NewCartModule::class])
    abstract fun contributeGetCartIntentService(): GetCartIntentService

    @ContributesAndroidInjector(modules = [NewCartModule::class])
    abstract fun contributeCartActionIntentService(): CartActionIntentService

    @ContributesAndroidInjector(modules = [NewCartModule::class])
    abstract fun contributeCartBackgroundSyncJob(): CartBackgroundSyncJob
}
