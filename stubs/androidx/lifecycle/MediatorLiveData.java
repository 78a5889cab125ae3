// Stand-in for androidx.lifecycle.MediatorLiveData (AndroidX lifecycle-livedata), written from this app's calls.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/** Observes other LiveData while it is itself active and lets each source's callback set its value. */
public class MediatorLiveData<T> extends MutableLiveData<T> {
    private final Map<LiveData<?>, Source<?>> sources = new HashMap<>();

    private static final class Source<V> implements Observer<V> {
        final LiveData<V> liveData;
        final Observer<? super V> observer;
        int version = START_VERSION;

        Source(LiveData<V> liveData, Observer<? super V> observer) {
            this.liveData = liveData;
            this.observer = observer;
        }

        void plug() { liveData.observeForever(this); }

        void unplug() { liveData.removeObserver(this); }

        @Override
        public void onChanged(V v) {
            if (version != liveData.getVersion()) {
                version = liveData.getVersion();
                observer.onChanged(v);
            }
        }
    }

    public <S> void addSource(LiveData<S> source, Observer<? super S> onChanged) {
        Source<S> e = new Source<>(source, onChanged);
        Source<?> existing = sources.get(source);
        if (existing != null) {
            if (existing.observer != onChanged) {
                throw new IllegalArgumentException("This source was already added with the different observer");
            }
            return;
        }
        sources.put(source, e);
        if (hasActiveObservers()) e.plug();
    }

    public <S> void removeSource(LiveData<S> toRemote) {
        Source<?> source = sources.remove(toRemote);
        if (source != null) source.unplug();
    }

    @Override
    protected void onActive() {
        for (Source<?> source : new ArrayList<>(sources.values())) source.plug();
    }

    @Override
    protected void onInactive() {
        for (Source<?> source : new ArrayList<>(sources.values())) source.unplug();
    }
}
