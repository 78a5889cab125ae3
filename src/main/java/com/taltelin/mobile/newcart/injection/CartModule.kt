/*
 * Builds the cart and recommendations endpoint implementations by handing each interface to the
 * Retrofit instance taken from the graph.
 */
package com.taltelin.mobile.newcart.injection

import com.taltelin.mobile.cart.service.endpoint.CartRetrofitEndPoint
import com.taltelin.mobile.productrecommendations.servicemaanger.RecommendationsEndPoint

import dagger.Module
import dagger.Provides

import retrofit2.Retrofit

/**
 * Contains the dagger module for providing endpoints for new cart module
 */
@Module
internal abstract class CartModule {

    /**
     * The Provides methods sit in the companion object because Dagger cannot instantiate an
     * abstract module. They carry no scope, so every injection calls retrofit.create again.
     */
    companion object {

        @Provides
        fun provideCartRetrofitEndpoint(
            retrofit: Retrofit
        ): CartRetrofitEndPoint =
            retrofit.create(CartRetrofitEndPoint::class.java)

        @Provides
        fun provideProductRecommendation(
            retrofit: Retrofit
        ): RecommendationsEndPoint =
            retrofit.create(RecommendationsEndPoint::class.java)
    }
}
