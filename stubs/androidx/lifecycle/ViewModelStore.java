// Stand-in for androidx.lifecycle.ViewModelStore (AndroidX lifecycle-viewmodel), written from this app's calls.
package androidx.lifecycle;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/** The view models of one owner, by key; clear() clears each of them. */
public class ViewModelStore {
    private final HashMap<String, ViewModel> map = new HashMap<>();

    final void put(String key, ViewModel viewModel) {
        ViewModel old = map.put(key, viewModel);
        if (old != null) old.clear();
    }

    final ViewModel get(String key) {
        return map.get(key);
    }

    Set<String> keys() {
        return new HashSet<>(map.keySet());
    }

    public final void clear() {
        for (ViewModel vm : map.values()) vm.clear();
        map.clear();
    }
}
