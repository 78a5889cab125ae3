// Stand-in for androidx.lifecycle.Transformations (AndroidX lifecycle-livedata), written from this app's calls.
package androidx.lifecycle;

import androidx.arch.core.util.Function;

/** LiveData made from another LiveData: mapped, switched to the LiveData a value picks, or with repeats dropped. */
public class Transformations {
    private Transformations() {
    }

    public static <X, Y> LiveData<Y> map(LiveData<X> source, final Function<X, Y> mapFunction) {
        final MediatorLiveData<Y> result = new MediatorLiveData<>();
        result.addSource(source, x -> result.setValue(mapFunction.apply(x)));
        return result;
    }

    public static <X, Y> LiveData<Y> switchMap(LiveData<X> source, final Function<X, LiveData<Y>> switchMapFunction) {
        final MediatorLiveData<Y> result = new MediatorLiveData<>();
        result.addSource(source, new Observer<X>() {
            LiveData<Y> current;

            @Override
            public void onChanged(X x) {
                LiveData<Y> next = switchMapFunction.apply(x);
                if (current == next) return;
                if (current != null) result.removeSource(current);
                current = next;
                if (current != null) result.addSource(current, result::setValue);
            }
        });
        return result;
    }

    public static <X> LiveData<X> distinctUntilChanged(LiveData<X> source) {
        final MediatorLiveData<X> result = new MediatorLiveData<>();
        result.addSource(source, new Observer<X>() {
            boolean first = true;

            @Override
            public void onChanged(X x) {
                X previous = result.getValue();
                if (first || (previous == null && x != null) || (previous != null && !previous.equals(x))) {
                    first = false;
                    result.setValue(x);
                }
            }
        });
        return result;
    }
}
