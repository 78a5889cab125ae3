// Stand-in for j$.util.stream.Stream (Android core library desugaring), written from this app's calls.
package j$.util.stream;

public interface Stream<T> extends java.util.stream.Stream<T> {}
