package com.taltelin.mobile.home.clicklist;

import com.taltelin.mobile.modality.ModalityChangedAction;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoSet;

/**
 * Runs {@link ReservationCheckAction} on every modality change, with the other modality change
 * actions, so the next fulfillment read checks the reservation again.
 */
@Module
public abstract class ReservationCheckBindingsModule {

    @Binds
    @IntoSet
    abstract ModalityChangedAction bindReservationCheckAction(ReservationCheckAction action);
}
