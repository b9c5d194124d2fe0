package com.facebook.datasource;

import java.util.concurrent.Executor;

/**
 * Stand-in for Fresco's settable data source. The stand-in pipeline settles it before anyone
 * subscribes, so subscribe tells the subscriber at once through the executor.
 */
public class SimpleDataSource<T> implements DataSource<T> {
  private T result;
  private Throwable failure;

  public static <T> SimpleDataSource<T> create() {
    return new SimpleDataSource<>();
  }

  public void setResult(T value) {
    result = value;
  }

  public void setFailure(Throwable throwable) {
    failure = throwable;
  }

  @Override
  public void subscribe(final DataSubscriber<T> dataSubscriber, Executor executor) {
    executor.execute(() -> {
      if (failure != null) {
        dataSubscriber.onFailure(this);
      } else {
        dataSubscriber.onNewResult(this);
      }
    });
  }

  @Override
  public T getResult() {
    return result;
  }

  @Override
  public Throwable getFailureCause() {
    return failure;
  }
}
