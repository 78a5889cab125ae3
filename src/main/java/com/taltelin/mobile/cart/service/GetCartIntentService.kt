package com.taltelin.mobile.cart.service

import android.content.Intent
import com.taltelin.mobile.cart.repository.CartHelper
import com.taltelin.mobile.service.AbstractIntentService
import dagger.android.AndroidInjection
import javax.inject.Inject

/**
 * Reads the shopper's carts from the cart service, off the main thread.
 */
class GetCartIntentService : AbstractIntentService("GetCartIntentService") {

    @Inject
    lateinit var cartHelper: CartHelper

    override fun onCreate() {
        AndroidInjection.inject(this)
        super.onCreate()
    }

    override fun onHandleIntent(intent: Intent?) {
        cartHelper.startSync()
    }
}
