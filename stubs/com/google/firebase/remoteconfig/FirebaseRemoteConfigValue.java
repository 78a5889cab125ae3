// Plain stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfigValue (Firebase Remote Config, a service that is not rebuilt).
package com.google.firebase.remoteconfig;

/** One config value. */
public interface FirebaseRemoteConfigValue {
    String asString();
}
