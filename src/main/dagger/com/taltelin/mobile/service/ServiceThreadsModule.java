package com.taltelin.mobile.service;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

/**
 * The threads the older services work on: a background pool to run their calls, and the main
 * thread to hand the results back on.
 */
@Module
public abstract class ServiceThreadsModule {

    private ServiceThreadsModule() {
    }

    @Provides
    @Singleton
    static Executor provideExecutor() {
        return Executors.newCachedThreadPool();
    }

    @Provides
    @Singleton
    static PostExecutionThread providePostExecutionThread() {
        Handler main = new Handler(Looper.getMainLooper());
        return main::post;
    }
}
