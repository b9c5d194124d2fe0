package com.facebook.datasource;

import java.util.concurrent.Executor;

/**
 * Stand-in for Fresco's data source: a result or a failure, handed to its subscribers.
 */
public interface DataSource<T> {
  void subscribe(DataSubscriber<T> dataSubscriber, Executor executor);

  T getResult();

  Throwable getFailureCause();
}
