package com.taltelin.mobile.dagger;

import com.taltelin.mobile.MyApplication;
import com.taltelin.mobile.components.StoreLocatorLayoutComponent;
import com.taltelin.mobile.ui.navigation.NavigationMenuAction;

/**
 * What the app's code reaches through {@link MyApplication#getAppComponent()}; {@code AppComponent},
 * which Dagger builds in a later pass of the build, extends it.
 */
public interface ApplicationGraph {

    void inject(MyApplication application);

    StoreLocatorLayoutComponent storeLocatorLayoutComponent();

    /** The app's navigation menu, for the screens that are not injected with it. */
    NavigationMenuAction navigationMenuAction();
}
