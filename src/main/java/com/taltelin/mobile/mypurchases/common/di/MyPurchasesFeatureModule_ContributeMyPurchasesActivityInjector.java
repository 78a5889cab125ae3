package com.taltelin.mobile.mypurchases.common.di;

import com.taltelin.mobile.mypurchases.MyPurchasesActivity;
import com.taltelin.mobile.ui.dagger.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Module to contribute dependencies of the MyPurchasesActivity
 */
@Module(subcomponents = {
        MyPurchasesFeatureModule_ContributeMyPurchasesActivityInjector.MyPurchasesActivitySubcomponent.class
})
public abstract class MyPurchasesFeatureModule_ContributeMyPurchasesActivityInjector {
    // The private constructor keeps the module from being instantiated, since Dagger only reads
    // its abstract bindings.
    @SuppressWarnings({ "PMD.UnnecessaryConstructor", "PMD.UncommentedEmptyConstructor" })
    private MyPurchasesFeatureModule_ContributeMyPurchasesActivityInjector() {}


    /**
     * Bindings for MyPurchasesActivity Dagger Injections
     * @param builder Needed for abstract implementation; not auto-wired
     * @return Map of Androids Inject Factories
     */
    @Binds
    @IntoMap
    @ClassKey(MyPurchasesActivity.class)
    // Intended for Builder Binding and is not used directly
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MyPurchasesActivitySubcomponent.Factory builder); // NOPMD - UnusedPrivateMethod

    /**
     * Dagger Subcomponent For MyPurchasesActivity injection
     * */
    @ActivityScope
    @Subcomponent(modules = {
            MyPurchasesFragmentModule.class
    })
    public interface MyPurchasesActivitySubcomponent extends AndroidInjector<MyPurchasesActivity> {
        /** Subcomponent Factory */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MyPurchasesActivity> {}
    }
}
