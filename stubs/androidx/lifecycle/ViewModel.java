// Stand-in for androidx.lifecycle.ViewModel (AndroidX lifecycle-viewmodel), written from this app's calls.
package androidx.lifecycle;

import java.io.Closeable;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/** Holds screen data across configuration changes; cleared once, when its store is cleared. */
public abstract class ViewModel {
    private final Map<String, Object> tags = new HashMap<>();
    private volatile boolean cleared = false;

    protected void onCleared() {
    }

    final void clear() {
        cleared = true;
        synchronized (tags) {
            for (Object value : tags.values()) closeQuietly(value);
        }
        onCleared();
    }

    /** Keeps a value (such as viewModelScope) for the life of this model; closed when cleared. */
    @SuppressWarnings("unchecked")
    public <T> T setTagIfAbsent(String key, T newValue) {
        T result;
        synchronized (tags) {
            T previous = (T) tags.get(key);
            if (previous == null) tags.put(key, newValue);
            result = previous == null ? newValue : previous;
        }
        if (cleared) closeQuietly(result);
        return result;
    }

    @SuppressWarnings("unchecked")
    public <T> T getTag(String key) {
        synchronized (tags) {
            return (T) tags.get(key);
        }
    }

    private static void closeQuietly(Object value) {
        if (value instanceof Closeable) {
            try {
                ((Closeable) value).close();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
