/*
 * Wraps an entire object array as a Stream, using a spliterator created with ORDERED and IMMUTABLE
 * characteristics.
 */
package j$.util;

import j$.util.stream.Stream;
import j$.util.stream.StreamSupport;

public class DesugarArrays {
  public static Stream stream(Object[] values) {
    // Passing false makes the resulting stream sequential.
    return StreamSupport.stream(spliterator(values, 0, values.length), false);
  }

  private DesugarArrays() {}

  public static Spliterator spliterator(Object[] values, int start, int end) {
    return Spliterators.m(values, start, end, Spliterator.ORDERED | Spliterator.IMMUTABLE);
  }
}
