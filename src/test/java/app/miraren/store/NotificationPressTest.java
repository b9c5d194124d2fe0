/*
 * Follows notification presses from the intents a press delivers, through
 * NotificationActionHandler and PendingIntentFactory, to the default EventBus. A recorder
 * registered on that bus captures each posted event, so the tests can check which event types
 * appear and in what order. Press intents carry a notification bundle, a type and an optional
 * press-action bundle under table-string keys, and the tests vary these to show what each press
 * type needs. The default bus lives for the whole process, so each test registers the recorder
 * first and clears it and all sticky events afterwards.
 */
package app.miraren.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.RemoteInput;
import android.content.Intent;
import android.os.Bundle;

import app.display.StringTable;
import app.miraren.core.NotificationReceiverActivity;
import app.miraren.core.event.NotificationEvent;

import com.ixtelio.retail.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** A press on a notification, from its PendingIntent through the receiver to the event bus. */
@RunWith(RobolectricTestRunner.class)
public class NotificationPressTest {
  /** Records every event posted on the bus, sticky ones included, in order. */
  public static class Recorder {
    /**
     * Shared by every event of one test; a test that checks two phases clears it by hand.
     */
    final List<Object> events = new ArrayList<>();

    /**
     * Subscribing to Object catches every event type, because EventBus delivers to supertype
     * subscribers by default.
     */
    @Subscribe
    public void onEvent(Object event) {
      events.add(event);
    }
  }

  private final Recorder recorder = new Recorder();
  private Application app;

  @Before
  public void setUp() {
    app = RuntimeEnvironment.getApplication();
    ContextHolder.initialize(app);
    EventBus.getDefault().register(recorder);
  }

  @After
  public void tearDown() {
    EventBus.getDefault().unregister(recorder);
    // Without unregistering and clearing sticky events, this test's recorder and launch event
    // would reach the next test on the process-wide bus.
    EventBus.getDefault().removeAllStickyEvents();
  }

  private static Bundle pressAction(String key, String value) {
    Bundle bundle = new Bundle();
    bundle.putString(key, value);
    return bundle;
  }

  /**
   * Puts the notification under table string 1703 and the type under 1704. The press action goes
   * under 1705 only when one is given.
   */
  private Intent press(int type, Bundle notification, Bundle pressAction) {
    Intent intent = new Intent(app, NotificationReceiverActivity.class);
    intent.putExtra(StringTable.get(1703), notification);
    intent.putExtra(StringTable.get(1704), type);
    if (pressAction != null) {
      intent.putExtra(StringTable.get(1705), pressAction);
    }
    return intent;
  }

  /**
   * Reduces the recorded events to their classes so order can be compared as a list.
   */
  private List<Class<?>> eventTypes() {
    List<Class<?>> types = new ArrayList<>();
    for (Object event : recorder.events) {
      types.add(event.getClass());
    }
    return types;
  }

  @Test
  public void receiverActivityPostsThePressAndFinishes() {
    Intent intent = press(1, new Bundle(), pressAction("mainComponent", "main"));
    // create() runs onCreate, which handles the intent and finishes before returning.
    Activity receiver = Robolectric.buildActivity(NotificationReceiverActivity.class, intent).create().get();

    assertTrue(receiver.isFinishing());
    // A plain press with a main component posts three events in order: the notification event, the
    // pressed event, then the launch event.
    assertEquals(List.of(NotificationEvent.class, PressedNotificationEvent.class, MainComponentLaunchEvent.class),
        eventTypes());
    assertEquals(1, ((NotificationEvent) recorder.events.get(0)).type);
    assertEquals("main", ((MainComponentLaunchEvent) recorder.events.get(2)).mainComponent);
    // The launch event was posted sticky, so it stays on the bus.
    assertNotNull(EventBus.getDefault().getStickyEvent(MainComponentLaunchEvent.class));
  }

  @Test
  public void pressesWithoutWhatTheirTypeNeedsPostLess() {
    NotificationActionHandler.handleIntent(app, press(1, new Bundle(), null));
    // Without a press action, a plain press posts only the notification event.
    assertEquals(List.of(NotificationEvent.class), eventTypes());

    recorder.events.clear();
    Intent withoutNotification = press(1, new Bundle(), null);
    withoutNotification.removeExtra(StringTable.get(1703));
    NotificationActionHandler.handleIntent(app, withoutNotification);
    NotificationActionHandler.handleIntent(app, press(0, new Bundle(), null));
    NotificationActionHandler.handleIntent(app, press(2, new Bundle(), null));
    // No notification extra, type 0, or a type 2 press without a press action: none of these posts
    // anything.
    assertEquals(List.of(), recorder.events);
  }

  @Test
  public void actionPressCarriesTheReplyAndCancelsAnAutoCancelNotification() {
    NotificationManager manager = app.getSystemService(NotificationManager.class);
    // Posts notification 7 so its cancellation can be seen afterwards.
    manager.notify(7, new Notification.Builder(app, "channel")
        .setSmallIcon(android.R.drawable.ic_dialog_info).build());
    Bundle android = new Bundle();
    android.putBoolean("autoCancel", true);
    Bundle notification = new Bundle();
    // autoCancel sits inside the android bundle, which is where NotificationModel.getAndroid reads
    // it.
    notification.putBundle("android", android);
    Intent intent = press(2, notification, pressAction("mainComponent", "main"));
    // Id 7 matches the notification posted above.
    intent.putExtra(StringTable.get(1708), 7);
    Bundle reply = new Bundle();
    reply.putCharSequence(StringTable.get(1706), "on my way");
    RemoteInput.addResultsToIntent(
        new RemoteInput[] {new RemoteInput.Builder(StringTable.get(1706)).build()}, intent, reply);

    NotificationActionHandler.handleIntent(app, intent);

    // An action press posts the pressed event first, the reverse of a plain press. It posts no
    // launch event, even though its press action names a main component.
    assertEquals(List.of(PressedNotificationEvent.class, NotificationEvent.class), eventTypes());
    NotificationEvent event = (NotificationEvent) recorder.events.get(1);
    assertEquals(2, event.type);
    // The reply text arrives in the event's extras under a different key, table string 1707.
    assertEquals("on my way", event.extras.getString(StringTable.get(1707)));
    // autoCancel was true, so handling the press removed notification 7.
    assertNull(shadowOf(manager).getNotification(7));
  }

  @Test
  public void pendingIntentOpensTheLaunchActivityThenTheReceiver() {
    Bundle config = pressAction("mainComponent", "main");
    // These flags should replace the launch intent's defaults.
    config.putInt("launchActivityFlags", Intent.FLAG_ACTIVITY_CLEAR_TASK);
    Bundle extra = new Bundle();
    extra.putString("id", "n1");

    // The test expects 3 and 1 back on every saved intent, under table strings 1729 and 1728.
    PendingIntent pendingIntent = PendingIntentFactory.createPendingIntent(
        3, config, 1, new String[] {"notification", "pressAction"}, extra);

    Intent[] intents = shadowOf(pendingIntent).getSavedIntents();
    assertEquals(2, intents.length);
    assertEquals(MainActivity.class.getName(), intents[0].getComponent().getClassName());
    // The flags equal CLEAR_TASK exactly, so none of the defaults were added.
    assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, intents[0].getFlags());
    assertEquals(NotificationReceiverActivity.class.getName(), intents[1].getComponent().getClassName());
    for (Intent intent : intents) {
      assertEquals(1, intent.getIntExtra(StringTable.get(1728), 0));
      assertEquals(3, intent.getIntExtra(StringTable.get(1729), 0));
      assertEquals("n1", intent.getBundleExtra("notification").getString("id"));
      assertTrue(intent.hasExtra("pressAction"));
      // pressAction is present on each intent, but not as a string.
      assertNull(intent.getStringExtra("pressAction"));
    }
    // Creating the PendingIntent already posted the sticky launch event, before any press
    // happened.
    assertEquals("main", EventBus.getDefault().getStickyEvent(MainComponentLaunchEvent.class).mainComponent);
  }

  @Test
  public void pendingIntentForALaunchActivityOrNoPressAction() {
    // Using a fresh String means the class name has to match by content. Table string 1724 is
    // expected to resolve to MainActivity too.
    for (String own : new String[] {new String(MainActivity.class.getName()), StringTable.get(1724)}) {
      Intent[] intents = shadowOf(PendingIntentFactory.createPendingIntent(
          3, pressAction("launchActivity", own), 1, new String[0])).getSavedIntents();
      assertEquals(2, intents.length);
      assertEquals(MainActivity.class.getName(), intents[0].getComponent().getClassName());
      // Both cases are pinned to the app's own package.
      assertEquals(app.getPackageName(), intents[0].getPackage());
    }

    Bundle config = pressAction("launchActivity", Activity.class.getName());
    Intent[] intents = shadowOf(PendingIntentFactory.createPendingIntent(
        3, config, 1, new String[0])).getSavedIntents();
    assertEquals(Activity.class.getName(), intents[0].getComponent().getClassName());
    assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED,
        intents[0].getFlags());

    intents = shadowOf(PendingIntentFactory.createPendingIntent(
        3, null, 1, new String[0])).getSavedIntents();
    // With no press action there is no launch intent, only the receiver intent with its
    // document-style flags.
    assertEquals(1, intents.length);
    assertEquals(NotificationReceiverActivity.class.getName(), intents[0].getComponent().getClassName());
    assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK
        | Intent.FLAG_ACTIVITY_NEW_DOCUMENT, intents[0].getFlags());
    // None of these configs names a main component, so no launch event is posted.
    assertEquals(List.of(), recorder.events);
  }
}
