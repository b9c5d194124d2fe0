package app.miraren.store;

import org.greenrobot.eventbus.EventBus;

/**
 * Posts the library's events on the default event bus.
 */
public class EventDispatcher {
  public static void post(Object event) {
    EventBus.getDefault().post(event);
  }

  /** Sticky events stay on the bus for subscribers that register later. */
  public static void postSticky(Object event) {
    EventBus.getDefault().postSticky(event);
  }
}
