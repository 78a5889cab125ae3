package com.taltelin.mobile.cart.service

import android.app.job.JobParameters
import android.app.job.JobService
import com.taltelin.mobile.cart.repository.CartHelper
import dagger.android.AndroidInjection
import javax.inject.Inject

/**
 * Scheduled job that reads the carts from the cart service in the background; the reading runs on
 * the cart helper's own thread, so the job is done once it has started it.
 */
class CartBackgroundSyncJob : JobService() {

    @Inject
    lateinit var cartHelper: CartHelper

    override fun onCreate() {
        AndroidInjection.inject(this)
        super.onCreate()
    }

    override fun onStartJob(params: JobParameters?): Boolean {
        cartHelper.startSync()
        return false
    }

    override fun onStopJob(params: JobParameters?): Boolean = false
}
