package com.taltelin.mobile.mobileserviceselector.client.dto;

/**
 * A back-end environment the service selector can point the app at.
 */
public class Environment {

    private final String name;

    public Environment(String name) {
        this.name = name;
    }

    /** @return the environment's name, e.g. "Production" */
    public String getName() {
        return name;
    }
}
