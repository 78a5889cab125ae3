package com.taltelin.mobile.commons.domains;

/** Where an item came from. */
public enum ItemSource {
    /** Typed in by the customer rather than picked from the catalog. */
    CustomerDefined
}
