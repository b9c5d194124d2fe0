package app.miraren.store;

/**
 * Posted sticky with the React main component that a press opens.
 */
public class MainComponentLaunchEvent {
  public final String mainComponent;

  public MainComponentLaunchEvent(String mainComponent) {
    this.mainComponent = mainComponent;
  }
}
