package com.taltelin.mobile.mypurchases.common.di;

import com.taltelin.mobile.mypurchases.common.view.MyPurchasesOrdersFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Module to contribute dependencies of the MyPurchasesOrdersFragment
 */
@Module(subcomponents = {
        MyPurchasesFragmentModule_ContributeMyPurchasesOrdersFragmentInjector
                .MyPurchasesOrdersFragmentSubcomponent.class
})
@SuppressWarnings("PMD.CommentRequired")
public abstract class MyPurchasesFragmentModule_ContributeMyPurchasesOrdersFragmentInjector {
    // The private constructor blocks instantiation, because Dagger uses only the binding
    // declarations in this module.
    @SuppressWarnings({"PMD.UnnecessaryConstructor", "PMD.UncommentedEmptyConstructor"})
    private MyPurchasesFragmentModule_ContributeMyPurchasesOrdersFragmentInjector() {}

    /**
     * MyPurchasesOrdersFragment android inject factory binding for Dagger injection
     * @param builder Needed for abstract implementation; not auto-wired
     * @return Map of Androids Inject Factories
     */
    @Binds
    @IntoMap
    @ClassKey(MyPurchasesOrdersFragment.class)
    // Intended for Builder Binding and is not used directly
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            MyPurchasesOrdersFragmentSubcomponent.Factory builder
    ); // NOPMD - UnusedPrivateMethod

    /**
     * Class dependencies needed
     * */
    @Subcomponent
    public interface MyPurchasesOrdersFragmentSubcomponent extends AndroidInjector<MyPurchasesOrdersFragment> {
        /** SubComponent Factory */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MyPurchasesOrdersFragment> { }
    }
}
