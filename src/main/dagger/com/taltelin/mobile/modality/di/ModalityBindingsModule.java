package com.taltelin.mobile.modality.di;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.taltelin.mobile.banner.Banners;
import com.taltelin.mobile.banner.ConfigurableBanner;
import com.taltelin.mobile.modality.ModalityChangedAction;
import com.taltelin.mobile.modality.ProcessLifecycle;
import com.taltelin.mobile.newcart.injection.CartModule;

import java.util.Set;

import dagger.Module;
import dagger.Provides;
import dagger.multibindings.Multibinds;

/**
 * What the modality screens need from the app: the process lifecycle, the banner with its
 * settings, the cart endpoint (from the cart's module) and the actions run when the modality
 * changes.
 */
@Module(includes = CartModule.class)
public abstract class ModalityBindingsModule {

    @Provides
    @ProcessLifecycle
    static LifecycleOwner provideProcessLifecycle() {
        return ProcessLifecycleOwner.get();
    }

    /** This build is the Taltelin app. */
    @Provides
    static ConfigurableBanner provideConfigurableBanner() {
        return Banners.FRYS;
    }

    @Multibinds
    abstract Set<ModalityChangedAction> modalityChangedActions();
}
