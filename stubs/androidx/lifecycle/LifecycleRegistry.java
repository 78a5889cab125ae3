// Stand-in for androidx.lifecycle.LifecycleRegistry (AndroidX lifecycle-runtime), written from this app's calls.
package androidx.lifecycle;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/** A Lifecycle whose state its owner moves; observers are brought through every step in order. */
public class LifecycleRegistry extends Lifecycle {
    private final WeakReference<LifecycleOwner> owner;
    private final LinkedHashMap<LifecycleObserver, Entry> observers = new LinkedHashMap<>();
    private State state = State.INITIALIZED;

    private static final class Entry {
        State state;
        final LifecycleEventObserver observer;
        Entry(LifecycleEventObserver observer, State state) { this.observer = observer; this.state = state; }
    }

    public LifecycleRegistry(LifecycleOwner provider) {
        owner = new WeakReference<>(provider);
    }

    @Override
    public void addObserver(LifecycleObserver observer) {
        if (observers.containsKey(observer)) return;
        Entry entry = new Entry(Lifecycling.lifecycleEventObserver(observer),
                state == State.DESTROYED ? State.DESTROYED : State.INITIALIZED);
        observers.put(observer, entry);
        bringTo(observer, entry, state);
    }

    @Override
    public void removeObserver(LifecycleObserver observer) {
        observers.remove(observer);
    }

    @Override
    public State getCurrentState() {
        return state;
    }

    public void setCurrentState(State next) {
        moveTo(next);
    }

    /** @deprecated use setCurrentState */
    @Deprecated
    public void markState(State next) {
        moveTo(next);
    }

    public void handleLifecycleEvent(Event event) {
        moveTo(event.getTargetState());
    }

    public int getObserverCount() {
        return observers.size();
    }

    /**
     * AndroidX throws IllegalStateException when this is called off the main thread; the stub
     * accepts any thread.
     */
    private void moveTo(State next) {
        if (state == next) return;
        state = next;
        for (Map.Entry<LifecycleObserver, Entry> e : new ArrayList<>(observers.entrySet())) {
            bringTo(e.getKey(), e.getValue(), next);
        }
        if (next == State.DESTROYED) observers.clear();
    }

    private void bringTo(LifecycleObserver key, Entry entry, State target) {
        LifecycleOwner o = owner.get();
        // A collected owner makes this stub skip observers silently; AndroidX throws
        // IllegalStateException when the state is moved in that case.
        if (o == null) return;
        while (entry.state != target && observers.get(key) == entry && state == target) {
            Event event = entry.state.compareTo(target) < 0 ? Event.upFrom(entry.state) : Event.downFrom(entry.state);
            if (event == null) break;
            entry.state = event.getTargetState();
            entry.observer.onStateChanged(o, event);
        }
    }
}
