package com.taltelin.mobile.components;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks code whose SpotBugs (FindBugs) warnings named in {@link #value()} are deliberate, with the
 * reason in {@link #justification()}.
 */
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE, ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER,
        ElementType.CONSTRUCTOR, ElementType.LOCAL_VARIABLE})
public @interface SuppressFBWarnings {
    /** The bug patterns suppressed. */
    String[] value() default {};

    /** Why they are suppressed. */
    String justification() default "";
}
