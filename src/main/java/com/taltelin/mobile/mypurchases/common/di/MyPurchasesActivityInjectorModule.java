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
 * Holds the subcomponent that injects MyPurchasesActivity with {@link MyPurchasesScreenModule};
 * stands where MyPurchasesFeatureModule_ContributeMyPurchasesActivityInjector will once the
 * activity's fragments are in the app.
 */
@Module(subcomponents = MyPurchasesActivityInjectorModule.MyPurchasesActivitySubcomponent.class)
public abstract class MyPurchasesActivityInjectorModule {
    private MyPurchasesActivityInjectorModule() {
    }

    @ActivityScope
    @Subcomponent(modules = MyPurchasesScreenModule.class)
    public interface MyPurchasesActivitySubcomponent extends AndroidInjector<MyPurchasesActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MyPurchasesActivity> {
        }
    }

    @Binds
    @IntoMap
    @ClassKey(MyPurchasesActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MyPurchasesActivitySubcomponent.Factory factory);
}
