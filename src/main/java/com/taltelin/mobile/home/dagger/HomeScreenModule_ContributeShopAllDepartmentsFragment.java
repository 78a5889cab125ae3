/*
 * Makes ShopAllDepartmentFragment injectable by declaring a fragment-scoped subcomponent that uses
 * HomeActivityModule. The subcomponent's factory is bound into the injector-factory map with
 * ShopAllDepartmentFragment as key. Injecting that fragment looks up its class, gets this factory,
 * and creates a subcomponent that fills the fragment's members.
 */
package com.taltelin.mobile.home.dagger;

import com.taltelin.mobile.home.departments.ui.ShopAllDepartmentFragment;
import com.taltelin.mobile.ui.dagger.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * HomeActivityModule has @Provides references for what this module needs to instantiate
 * ShopAllDepartmentFragment
 */
@dagger.Module(
        subcomponents =
                HomeScreenModule_ContributeShopAllDepartmentsFragment
                        .ShopAllDepartmentFragmentSubcomponent.class
)
public abstract class HomeScreenModule_ContributeShopAllDepartmentsFragment {

    private HomeScreenModule_ContributeShopAllDepartmentsFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(ShopAllDepartmentFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            ShopAllDepartmentFragmentSubcomponent.Factory factory);

    @FragmentScope
    @Subcomponent(modules = HomeActivityModule.class)
    public interface ShopAllDepartmentFragmentSubcomponent extends
            AndroidInjector<ShopAllDepartmentFragment> {

        /**
         * The create method inherited from AndroidInjector.Factory takes the fragment instance and
         * returns the subcomponent used to inject it.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ShopAllDepartmentFragment> {
        }
    }
}
