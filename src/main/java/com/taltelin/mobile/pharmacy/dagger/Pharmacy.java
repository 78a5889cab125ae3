package com.taltelin.mobile.pharmacy.dagger;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * Marks the pharmacy's own instance of a type the app binds too (e.g. the Gson that reads the
 * pharmacy's error bodies).
 */
@Qualifier
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface Pharmacy {
}
