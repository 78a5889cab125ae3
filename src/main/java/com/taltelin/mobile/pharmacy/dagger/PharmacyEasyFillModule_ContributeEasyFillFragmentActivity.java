/*
 * Makes EasyFillFragmentActivity injectable. The parent component including this module maps the
 * activity's class to a factory, which builds an activity-scoped subcomponent with PharmacyModule
 * around the given activity and then injects its members.
 */
package com.taltelin.mobile.pharmacy.dagger;

import com.taltelin.mobile.pharmacy.easyfill.EasyFillFragmentActivity;
import com.taltelin.mobile.ui.dagger.ActivityScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
        subcomponents = PharmacyEasyFillModule_ContributeEasyFillFragmentActivity.EasyFillFragmentActivitySubcomponent.class
)
public abstract class PharmacyEasyFillModule_ContributeEasyFillFragmentActivity {

    private PharmacyEasyFillModule_ContributeEasyFillFragmentActivity() {
    }

    /**
     * The map key is the exact class, so a subclass of EasyFillFragmentActivity finds no entry
     * here and needs its own binding.
     */
    @Binds
    @IntoMap
    @ClassKey(EasyFillFragmentActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            EasyFillFragmentActivitySubcomponent.Factory factory);

    @ActivityScope
    @Subcomponent(
            modules = {
                    PharmacyModule.class
            }
    )
    public interface EasyFillFragmentActivitySubcomponent
            extends AndroidInjector<EasyFillFragmentActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<EasyFillFragmentActivity> {}
    }
}
