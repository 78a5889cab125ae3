package com.taltelin.mobile.mypurchases.common.di;

import com.taltelin.mobile.espot.di.ESpotToaModule;
import com.taltelin.mobile.mypurchases.list.view.MyPurchasesListFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Module to contribute dependencies of the MyPurchasesListFragment
 */
@Module(subcomponents = {
        MyPurchasesFragmentModule_ContributeMyPurchaseListFragmentInjector
                .MyPurchasesListFragmentSubcomponent.class
})
public abstract class MyPurchasesFragmentModule_ContributeMyPurchaseListFragmentInjector {
    // The private constructor blocks instantiation, because Dagger uses only the binding
    // declarations in this module.
    @SuppressWarnings({"PMD.UnnecessaryConstructor", "PMD.UncommentedEmptyConstructor"})
    private MyPurchasesFragmentModule_ContributeMyPurchaseListFragmentInjector() {}

    /**
     * MyPurchasesListFragment android inject factory binding for Dagger injection
     * @param builder Needed for abstract implementation; not auto-wired
     * @return Map of Androids Inject Factories
     */
    @Binds
    @IntoMap
    @ClassKey(MyPurchasesListFragment.class)
    // Intended for Builder Binding and is not used directly
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MyPurchasesListFragmentSubcomponent.Factory builder);

    /**
     * Class dependencies needed
     * */
    @Subcomponent(modules = {
            ESpotToaModule.class
    })
    public interface MyPurchasesListFragmentSubcomponent extends AndroidInjector<MyPurchasesListFragment> {
        /** Sub Component Factory */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MyPurchasesListFragment> { }
    }
}
