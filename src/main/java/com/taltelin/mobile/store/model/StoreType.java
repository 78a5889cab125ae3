package com.taltelin.mobile.store.model;

/**
 * The kind of store a location is, for the store locator's map and lists.
 */
public enum StoreType {
    /** A store of one of the family's banners. */
    BANNER_STORE,
    /** A convenience store. */
    C_STORE,
    /** A Shell fuel station. */
    SHELL,
    /** A BP fuel station. */
    BP,
    /** A store of an affiliated company. */
    AFFILIATE,
    /** A kind the app does not know. */
    UNKNOWN
}
