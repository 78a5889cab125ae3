package com.taltelin.mobile.dagger;

import dagger.Module;
import dagger.Provides;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * The coroutine dispatchers features are given by qualifier.
 */
@Module
public abstract class DispatchersModule {

    @Provides
    @IoDispatcher
    static CoroutineDispatcher provideIoDispatcher() {
        return Dispatchers.getIO();
    }

    /** The dispatcher of classes that take one without naming it (cancelling an order): the IO one. */
    @Provides
    static CoroutineDispatcher provideDispatcher() {
        return Dispatchers.getIO();
    }
}
