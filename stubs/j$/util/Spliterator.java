// Stand-in for j$.util.Spliterator (Android core library desugaring), written from this app's calls.
package j$.util;

public interface Spliterator<T> extends java.util.Spliterator<T> {}
