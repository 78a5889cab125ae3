package com.taltelin.mobile.newcart.injection;

import com.taltelin.mobile.log.CrashlyticsLogger;
import com.taltelin.mobile.productcatalog.addproduct.config.AddProductModule;
import com.taltelin.mobile.util.log.CrashlyticsLoggerDelegate;

import dagger.Binds;
import dagger.Module;

/**
 * What the cart screen's view models need from the app: the cart's timed sync and its modality
 * and sign-in actions, the product manager that changes cart and list quantities, and the crash
 * reports' logger.
 */
@Module(includes = {CartSyncModule.class, AddProductModule.class})
public abstract class CartBindingsModule {

    @Binds
    abstract CrashlyticsLoggerDelegate bindCrashlyticsLoggerDelegate(CrashlyticsLogger logger);
}
