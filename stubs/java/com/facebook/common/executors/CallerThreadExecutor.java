package com.facebook.common.executors;

import java.util.concurrent.Executor;

/**
 * Stand-in for Fresco's executor that runs each task at once on the calling thread.
 */
public class CallerThreadExecutor implements Executor {
  private static final CallerThreadExecutor INSTANCE = new CallerThreadExecutor();

  public static CallerThreadExecutor getInstance() {
    return INSTANCE;
  }

  @Override
  public void execute(Runnable command) {
    command.run();
  }
}
