/*
 * Provides the injector entry for EasyFillSubmitFragmentActivity. Under that class key, the
 * parent's map holds a provider of this subcomponent's factory, and the subcomponent installs
 * PharmacyModule under ActivityScope.
 */
package com.taltelin.mobile.pharmacy.dagger;

import com.taltelin.mobile.pharmacy.easyfill.EasyFillSubmitFragmentActivity;
import com.taltelin.mobile.ui.dagger.ActivityScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
        subcomponents = PharmacyEasyFillModule_ContributeEasyFillSubmitFragmentActivity.EasyFillSubmitFragmentActivitySubcomponent.class
)
public abstract class PharmacyEasyFillModule_ContributeEasyFillSubmitFragmentActivity {

    private PharmacyEasyFillModule_ContributeEasyFillSubmitFragmentActivity() {
    }

    /**
     * If the parent does not include this module, no entry exists, and dagger.android throws when
     * the activity asks to be injected.
     */
    @Binds
    @IntoMap
    @ClassKey(EasyFillSubmitFragmentActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            EasyFillSubmitFragmentActivitySubcomponent.Factory factory);

    @ActivityScope
    @Subcomponent(
            modules = {
                    PharmacyModule.class
            }
    )
    public interface EasyFillSubmitFragmentActivitySubcomponent
            extends AndroidInjector<EasyFillSubmitFragmentActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<EasyFillSubmitFragmentActivity> {}
    }
}
