package com.taltelin.mobile.checkout.di

import androidx.lifecycle.ViewModel
import com.taltelin.mobile.checkout.config.CheckoutServiceAPIModule
import com.taltelin.mobile.checkout.service.api.FulfillmentModule
import com.taltelin.mobile.checkout.service.api.FulfillmentService
import com.taltelin.mobile.checkout.ui.schedule.feesandlocation.FeesAndLocationViewModel
import com.taltelin.mobile.checkout.ui.schedule.pickupfee.PickupFeeViewModel
import com.taltelin.mobile.checkout.ui.schedule.timeslots.TimeSlotsViewModel
import com.taltelin.mobile.newcart.injection.CartModule
import com.taltelin.mobile.ui.viewmodel.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap
import retrofit2.Retrofit

/**
 * The checkout's scheduling step: its view models (time slots, fees and location, pickup fee), and the fulfillment, checkout and cart
 * services they call. The fulfillment service comes from [FulfillmentModule]'s provider alone,
 * since the app's modality modules already provide the mobile fulfillment API that module also
 * provides.
 */
@Module(includes = [CheckoutServiceAPIModule::class, CartModule::class])
abstract class CheckoutSchedulingModule {

    @Binds
    @IntoMap
    @ViewModelKey(TimeSlotsViewModel::class)
    abstract fun bindTimeSlotsViewModel(viewModel: TimeSlotsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(FeesAndLocationViewModel::class)
    internal abstract fun bindFeesAndLocationViewModel(viewModel: FeesAndLocationViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PickupFeeViewModel::class)
    abstract fun bindPickupFeeViewModel(viewModel: PickupFeeViewModel): ViewModel

    companion object {
        @Provides
        fun provideFulfillmentService(retrofit: Retrofit): FulfillmentService =
            FulfillmentModule().provideFulfillmentService(retrofit)
    }
}
