package com.taltelin.mobile.mypurchases.common.di;

import com.taltelin.mobile.mypurchases.actions.view.MyPurchasesActionButtonFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Module to contribute dependencies of the MyPurchasesActionButtonFragment
 */
@Module(subcomponents = {
        MyPurchasesFragmentModule_ContributeMyPurchasesActionButtonFragmentInjector
                .MyPurchasesActionButtonFragmentSubcomponent.class
})
public abstract class MyPurchasesFragmentModule_ContributeMyPurchasesActionButtonFragmentInjector {
    // The private constructor blocks instantiation, because Dagger uses only the binding
    // declarations in this module.
    @SuppressWarnings({"PMD.UnnecessaryConstructor", "PMD.UncommentedEmptyConstructor"})
    private MyPurchasesFragmentModule_ContributeMyPurchasesActionButtonFragmentInjector() {}

    /**
     * Maps the MyPurchasesActionButtonFragment class to the subcomponent used to create it.
     * @param builder hidden dependency used to create the MyPurchasesActionButtonFragment class
     * @return map containing the MyPurchasesActionButtonFragment and the builder to be used in creating it
     */
    @Binds
    @IntoMap
    @ClassKey(MyPurchasesActionButtonFragment.class)
    // Intended for Builder Binding and is not used directly
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            MyPurchasesActionButtonFragmentSubcomponent.Factory builder
    ); // NOPMD - UnusedPrivateMethod

    /**
     * Class dependencies needed
     * */
    @Subcomponent()
    public interface MyPurchasesActionButtonFragmentSubcomponent
            extends AndroidInjector<MyPurchasesActionButtonFragment> {
        /** SubComponent Factory */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MyPurchasesActionButtonFragment> { }
    }
}
