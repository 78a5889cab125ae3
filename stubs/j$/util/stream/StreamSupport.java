// Stand-in for j$.util.stream.StreamSupport (Android core library desugaring), written from this app's calls.
package j$.util.stream;

import j$.util.Spliterator;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;

public final class StreamSupport {
  private StreamSupport() {}

  /** A stream over the spliterator: java.util.stream.StreamSupport's, seen as a j$ Stream. */
  @SuppressWarnings("unchecked")
  public static <T> Stream<T> stream(Spliterator<T> spliterator, boolean parallel) {
    java.util.stream.Stream<T> stream = java.util.stream.StreamSupport.stream(spliterator, parallel);
    return (Stream<T>) Proxy.newProxyInstance(Stream.class.getClassLoader(), new Class<?>[] {Stream.class},
        (proxy, method, args) -> {
          try {
            return method.invoke(stream, args);
          } catch (InvocationTargetException e) {
            throw e.getCause();
          }
        });
  }
}
