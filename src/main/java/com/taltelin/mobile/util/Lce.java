package com.taltelin.mobile.util;

import androidx.annotation.Nullable;

/**
 * The state of a piece of work whose result is shown: loading, its data (content), or the error
 * that ended it.
 *
 * @param <T> the data
 */
public final class Lce<T> {

    private final boolean loading;
    @Nullable
    private final T data;
    @Nullable
    private final Throwable error;

    private Lce(boolean loading, @Nullable T data, @Nullable Throwable error) {
        this.loading = loading;
        this.data = data;
        this.error = error;
    }

    public static <T> Lce<T> loading() {
        return new Lce<>(true, null, null);
    }

    public static <T> Lce<T> data(T data) {
        return new Lce<>(false, data, null);
    }

    public static <T> Lce<T> error(Throwable error) {
        return new Lce<>(false, null, error);
    }

    /** @return whether the work ended with data */
    public boolean hasData() {
        return !loading && error == null;
    }

    /** Null unless {@link #hasData()}; left unannotated so Kotlin callers that checked it use it as is. */
    public T getData() {
        return data;
    }

    public boolean hasError() {
        return error != null;
    }
}
