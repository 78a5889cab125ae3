/*
 * Declares the presenter and view model bindings shared by the store locator subcomponents, and
 * pulls in StoreLocatorModule for whatever those implementations need.
 */
package com.taltelin.mobile.storelocator.config;

import androidx.lifecycle.ViewModel;

import com.taltelin.mobile.storelocator.StoreLocatorContract;
import com.taltelin.mobile.storelocator.StoreLocatorPresenter;
import com.taltelin.mobile.storelocator.details.StoreDetailsContract;
import com.taltelin.mobile.storelocator.details.StoreDetailsPresenter;
import com.taltelin.mobile.storelocator.viewmodel.StoreLocatorViewModel;
import com.taltelin.mobile.ui.dagger.ActivityScope;
import com.taltelin.mobile.ui.viewmodel.ViewModelKey;

import dagger.Binds;
import dagger.multibindings.IntoMap;

@dagger.Module(includes = StoreLocatorModule.class)
public abstract class StoreLocatorBindsModule {

    /**
     * Ties the presenter interface to StoreLocatorPresenter and caches it once per activity-scoped
     * component, so every injection point there shares one presenter.
     */
    @Binds
    @ActivityScope
    abstract StoreLocatorContract.Presenter bindStoreLocatorPresenter(StoreLocatorPresenter presenter);

    /**
     * Carries no scope of its own, so how many instances exist depends on StoreDetailsPresenter
     * itself.
     */
    @Binds
    abstract StoreDetailsContract.Presenter bindStoreDetailsPresenter(StoreDetailsPresenter presenter);


    /**
     * Adds the view model to a map keyed by its class, where a ViewModelProvider.Factory can look
     * it up.
     */
    @Binds
    @IntoMap
    @ViewModelKey(StoreLocatorViewModel.class)
    abstract ViewModel bindStoreLocatorViewModel(StoreLocatorViewModel viewModel);

}
