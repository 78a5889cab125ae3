/*
 * Supplies StoreLocatorViewModel instances for Dagger: get and newInstance build a new view model
 * with no arguments each time, while create returns one shared factory that the nested holder
 * class creates on first use.
 */
package com.taltelin.mobile.storelocator.viewmodel;

import dagger.internal.Factory;

public final class StoreLocatorViewModel_Factory implements Factory<StoreLocatorViewModel> {
    @Override
    public StoreLocatorViewModel get() {
        return newInstance();
    }

    public static StoreLocatorViewModel_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static StoreLocatorViewModel newInstance() {
        return new StoreLocatorViewModel();
    }

    private static final class InstanceHolder {
        private static final StoreLocatorViewModel_Factory INSTANCE = new StoreLocatorViewModel_Factory();
    }
}
