/*
 * Registers how CategorySearchActivity gets its dependencies under dagger.android. A map entry
 * keyed by the activity class points to the factory of a subcomponent whose graph also includes
 * InStoreReservationFragmentModule. When the activity is injected, the dispatching injector finds
 * this entry by class, builds the subcomponent through that factory and injects the activity.
 */
package com.taltelin.mobile.home.search.dagger;

import com.taltelin.mobile.home.search.CategorySearchActivity;
import com.taltelin.mobile.instorereservation.di.InStoreReservationFragmentModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module provides bindings for Android objects like Activities, Fragments or Services.
 */
@dagger.Module(subcomponents = HomeSearchComponentActivityModule_ContributeCategorySearchActivity.CategorySearchActivitySubcomponent.class)
abstract public class HomeSearchComponentActivityModule_ContributeCategorySearchActivity {
    /**
     * Private constructor, because the module holds only abstract binding declarations and is
     * never instantiated.
     */
    private HomeSearchComponentActivityModule_ContributeCategorySearchActivity() {
    }

    @Binds
    @IntoMap
    @ClassKey(CategorySearchActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
        CategorySearchActivitySubcomponent.Factory builder);

    @Subcomponent(modules = {InStoreReservationFragmentModule.class})
    public interface CategorySearchActivitySubcomponent extends AndroidInjector<CategorySearchActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CategorySearchActivity> {
        }
    }
}
