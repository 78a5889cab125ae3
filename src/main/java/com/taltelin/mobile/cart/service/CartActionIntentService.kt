package com.taltelin.mobile.cart.service

import android.content.Intent
import com.taltelin.mobile.cart.BasketType
import com.taltelin.mobile.cart.repository.CartHelper
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.service.AbstractIntentService
import dagger.android.AndroidInjection
import javax.inject.Inject
import kotlinx.coroutines.runBlocking

/**
 * Empties a cart ([EXTRA_BASKET_TYPE], the fulfillable one by default), or only its lines for
 * [EXTRA_MODALITY_TYPE] when given, and sends the change to the cart service.
 */
class CartActionIntentService : AbstractIntentService("CartActionIntentService") {

    @Inject
    lateinit var cartHelper: CartHelper

    override fun onCreate() {
        AndroidInjection.inject(this)
        super.onCreate()
    }

    override fun onHandleIntent(intent: Intent?) {
        val basketType = intent?.getStringExtra(EXTRA_BASKET_TYPE)?.let { BasketType.valueOf(it) } ?: BasketType.FULFILLABLE
        val modalityType = intent?.getStringExtra(EXTRA_MODALITY_TYPE)?.let { ModalityType.valueOf(it) }
        runBlocking { cartHelper.removeAllCartItems(basketType, modalityType) }
    }

    companion object {
        const val EXTRA_BASKET_TYPE = "BASKET_TYPE"
        const val EXTRA_MODALITY_TYPE = "MODALITY_TYPE"
    }
}
