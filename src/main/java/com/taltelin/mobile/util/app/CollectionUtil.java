package com.taltelin.mobile.util.app;

import androidx.annotation.Nullable;

import java.util.ArrayList;

/**
 * Helpers for collections.
 */
public final class CollectionUtil {

    private CollectionUtil() {
    }

    /** A new list holding the elements of {@code elements} in order, empty when it is null. */
    public static <T> ArrayList<T> newArrayList(@Nullable Iterable<? extends T> elements) {
        ArrayList<T> list = new ArrayList<>();
        if (elements != null) {
            for (T element : elements) {
                list.add(element);
            }
        }
        return list;
    }
}
