/*
 * Holds a single AddProductComponent, built when the enum constant is initialised, and hands that
 * same instance to every getComponent caller.
 */
package com.taltelin.mobile.productcatalog.addproduct.config;

import androidx.annotation.NonNull;

/**
 * Dagger Component Provider
 */
public enum AddProductComponentProvider {
    INSTANCE;

    private final AddProductComponent component = DaggerAddProductComponent.builder().build();

    @NonNull
    public static AddProductComponent getComponent() {
        return INSTANCE.component;
    }
}
