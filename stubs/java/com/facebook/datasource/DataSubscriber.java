package com.facebook.datasource;

/**
 * Stand-in for Fresco's data subscriber: told of a data source's result or failure.
 */
public interface DataSubscriber<T> {
  void onNewResult(DataSource<T> dataSource);

  void onFailure(DataSource<T> dataSource);
}
