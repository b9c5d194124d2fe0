package com.facebook.common.references;

/**
 * Stand-in for Fresco's shared reference: it holds one value.
 */
public class CloseableReference<T> {
  private final T value;

  private CloseableReference(T value) {
    this.value = value;
  }

  public static <T> CloseableReference<T> of(T value) {
    return new CloseableReference<>(value);
  }

  public T get() {
    return value;
  }
}
