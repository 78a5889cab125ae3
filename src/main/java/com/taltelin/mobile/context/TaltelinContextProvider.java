package com.taltelin.mobile.context;

/**
 * Implemented by the application (and by screens and services that pass its context on):
 * gives the app-wide {@link TaltelinContext}.
 */
public interface TaltelinContextProvider {

    TaltelinContext getTaltelinContext();
}
