// Stand-in for j$.util.Spliterators (Android core library desugaring), written from this app's calls.
package j$.util;

import java.util.function.Consumer;

public final class Spliterators {
  private Spliterators() {}

  /** A spliterator over array[from, to) with the given characteristics, as java.util.Spliterators.spliterator. */
  public static <T> Spliterator<T> m(Object[] array, int from, int to, int characteristics) {
    return new Adapter<>(java.util.Spliterators.spliterator(array, from, to, characteristics));
  }

  private static final class Adapter<T> implements Spliterator<T> {
    private final java.util.Spliterator<T> spliterator;

    Adapter(java.util.Spliterator<T> spliterator) {
      this.spliterator = spliterator;
    }

    @Override
    public boolean tryAdvance(Consumer<? super T> action) {
      return spliterator.tryAdvance(action);
    }

    @Override
    public Spliterator<T> trySplit() {
      java.util.Spliterator<T> split = spliterator.trySplit();
      return split == null ? null : new Adapter<>(split);
    }

    @Override
    public long estimateSize() {
      return spliterator.estimateSize();
    }

    @Override
    public int characteristics() {
      return spliterator.characteristics();
    }
  }
}
