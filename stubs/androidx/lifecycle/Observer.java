// Stand-in for androidx.lifecycle.Observer (AndroidX lifecycle-livedata-core), written from this app's calls.
package androidx.lifecycle;

public interface Observer<T> {
    void onChanged(T t);
}
