/*
 * Wraps a value that may be absent, held as a null field. Only empty() gives an absent instance,
 * and get() throws unless isPresent() is true.
 */
package com.taltelin.mobile.util.app;

import java.util.NoSuchElementException;

/** A value that may be absent. */
public final class Optional<T> {

    private static final Optional<?> EMPTY = new Optional<>(null);

    private final T value;

    private Optional(T value) {
        this.value = value;
    }

    @SuppressWarnings("unchecked")
    public static <T> Optional<T> empty() {
        // One shared instance serves every T; the unchecked cast holds because its value is null.
        return (Optional<T>) EMPTY;
    }

    public static <T> Optional<T> of(T value) {
        if (value == null) {
            throw new NullPointerException("value");
        }
        return new Optional<>(value);
    }

    public boolean isPresent() {
        return value != null;
    }

    public T get() {
        if (value == null) {
            throw new NoSuchElementException("No value present");
        }
        return value;
    }
}
