package com.facebook.react.bridge;

/**
 * Stand-in for React Native's promise: JavaScript's side of a native method's answer.
 */
public interface Promise {
  void resolve(Object value);

  void reject(String code, String message);
}
