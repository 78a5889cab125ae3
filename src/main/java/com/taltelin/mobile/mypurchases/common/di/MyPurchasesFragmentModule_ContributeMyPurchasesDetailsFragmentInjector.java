package com.taltelin.mobile.mypurchases.common.di;

import com.taltelin.mobile.espot.di.ESpotToaModule;
import com.taltelin.mobile.mypurchases.details.view.MyPurchasesDetailsFragment;
import com.taltelin.mobile.util.PostOrderNavHelperModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Module to contribute dependencies of the MyPurchasesDetailsFragment
 */
@Module(subcomponents = {
        MyPurchasesFragmentModule_ContributeMyPurchasesDetailsFragmentInjector
                .MyPurchasesDetailsFragmentSubcomponent.class
})
@SuppressWarnings("PMD.CommentRequired")
public abstract class MyPurchasesFragmentModule_ContributeMyPurchasesDetailsFragmentInjector {
    // The private constructor blocks instantiation, because Dagger uses only the binding
    // declarations in this module.
    @SuppressWarnings({"PMD.UnnecessaryConstructor", "PMD.UncommentedEmptyConstructor"})
    private MyPurchasesFragmentModule_ContributeMyPurchasesDetailsFragmentInjector() {}

    /**
     * MyPurchasesDetailsFragment android inject factory binding for Dagger injection
     * @param builder Needed for abstract implementation; not auto-wired
     * @return Map of Androids Inject Factories
     */
    @Binds
    @IntoMap
    @ClassKey(MyPurchasesDetailsFragment.class)
    // Intended for Builder Binding and is not used directly
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            MyPurchasesDetailsFragmentSubcomponent.Factory builder
    ); // NOPMD - UnusedPrivateMethod

    /**
     * Class dependencies needed
     * */
    @Subcomponent(modules = {
            ESpotToaModule.class,
            PostOrderNavHelperModule.class
    })
    public interface MyPurchasesDetailsFragmentSubcomponent
            extends AndroidInjector<MyPurchasesDetailsFragment> {
        /** SubComponent Factory */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MyPurchasesDetailsFragment> { }
    }
}
