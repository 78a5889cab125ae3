package com.taltelin.mobile.store;

/**
 * Interface that defines host activities whose screens let the user look a store up, either in a
 * dialog over the screen or in the store locator.
 */
public interface StoreLocatorComponentHost {
    /** Shows the store selector as a dialog over the screen. */
    public void displayDialog();

    /** Opens the store locator to choose a store. */
    public void displayStoreLocator();
}
