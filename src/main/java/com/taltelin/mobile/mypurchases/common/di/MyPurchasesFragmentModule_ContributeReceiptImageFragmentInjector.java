package com.taltelin.mobile.mypurchases.common.di;

import com.taltelin.mobile.mypurchases.receiptimage.view.ReceiptImageFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Module to contribute dependencies of the ReceiptImageFragment
 */
@Module(subcomponents = {
        MyPurchasesFragmentModule_ContributeReceiptImageFragmentInjector
                .ReceiptImageFragmentSubcomponent.class
})
public abstract class MyPurchasesFragmentModule_ContributeReceiptImageFragmentInjector {
    // The private constructor blocks instantiation, because Dagger uses only the binding
    // declarations in this module.
    @SuppressWarnings({"PMD.UnnecessaryConstructor", "PMD.UncommentedEmptyConstructor"})
    private MyPurchasesFragmentModule_ContributeReceiptImageFragmentInjector() {}

    /**
     * ReceiptImageFragment android inject factory binding for Dagger injection
     * @param builder Needed for abstract implementation; not auto-wired
     * @return Map of Androids Inject Factories
     */
    @Binds
    @IntoMap
    @ClassKey(ReceiptImageFragment.class)
    // Intended for Builder Binding and is not used directly
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            ReceiptImageFragmentSubcomponent.Factory builder
    ); // NOPMD - UnusedPrivateMethod

    /**
     * Class dependencies needed
     * */
    @Subcomponent
    public interface ReceiptImageFragmentSubcomponent extends AndroidInjector<ReceiptImageFragment> {
        /** SubComponent Factory */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ReceiptImageFragment> { }
    }
}
