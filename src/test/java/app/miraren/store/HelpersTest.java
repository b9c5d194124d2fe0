/*
 * Checks the notification library's helpers on the Robolectric application, with ContextHolder
 * holding that application before each test. The tests cover brand intent lookup and its static
 * cache, starting activities from a possibly null context, intent resolution and activity-name
 * parsing, the resource id cache and sound URI parsing, bitmap loading as a Task, and colour
 * parsing from extras. Several expected values are table strings, so the tests compare against
 * StringTable.get rather than literals.
 */
package app.miraren.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import app.display.StringTable;

import com.google.android.gms.tasks.Task;
import com.ixtelio.retail.MainActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

/** The notification library's helpers in app.miraren.store, on the app's own context. */
@RunWith(RobolectricTestRunner.class)
public class HelpersTest {
  @Rule public TemporaryFolder folder = new TemporaryFolder();

  private Application app;

  @Before
  public void setUp() {
    app = RuntimeEnvironment.getApplication();
    // Robolectric gives each test a fresh application, so the holder is set again before every
    // test.
    ContextHolder.initialize(app);
  }

  /**
   * The component is named outright, so resolution and name parsing see exactly this package and
   * class whether or not such an activity exists.
   */
  private static Intent explicit(String packageName, String className) {
    return new Intent().setComponent(new ComponentName(packageName, className));
  }

  @Test
  public void brandIntentIsTheFirstCandidateThatResolves() {
    // Registers the activity named by table strings 1665 and 1666, so the brand lookup has one
    // candidate that resolves.
    shadowOf(app.getPackageManager()).addActivityIfNotPresent(
        new ComponentName(StringTable.get(1665), StringTable.get(1666)));
    // Build.BRAND is a final static field, so it is set by reflection.
    ReflectionHelpers.setStaticField(Build.class, "BRAND", StringTable.get(1615));

    Intent found = BrandIntents.findBrandIntent(app);
    assertEquals(StringTable.get(1666), found.getComponent().getClassName());
    // A successful lookup also stores its intent in the static brandIntent field.
    assertSame(found, BrandIntents.brandIntent);

    ReflectionHelpers.setStaticField(Build.class, "BRAND", "nobrand");
    // An unknown brand gives null.
    assertNull(BrandIntents.findBrandIntent(app));
    // The failed lookup leaves the earlier cached intent in place.
    assertSame(found, BrandIntents.brandIntent);
  }

  @Test
  public void startActivitySafelyLaunchesThroughTheHeldContext() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    // NEW_TASK is set because starting an activity from a context that is not an activity needs
    // it.
    Intent intent = new Intent(app, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

    // A null context starts nothing and does not throw.
    IntentUtils.startActivitySafely(null, intent);
    assertNull(shadowOf(app).getNextStartedActivity());
    IntentUtils.startActivitySafely(activity, intent);
    assertEquals(intent.getComponent(), shadowOf(app).getNextStartedActivity().getComponent());
  }

  @Test
  public void intentHelpersResolveNamesAndClasses() {
    assertTrue(IntentUtils.canResolveIntent(app, new Intent(app, MainActivity.class)));
    assertFalse(IntentUtils.canResolveIntent(app, explicit(app.getPackageName(), "no.such.Activity")));
    // A null intent gives false rather than an exception.
    assertFalse(IntentUtils.canResolveIntent(app, null));

    assertNull(IntentUtils.getActivityName(null));
    assertNull(IntentUtils.getActivityName(new Intent()));
    // A class name without the separator gives null, as do a null intent and an intent with no
    // component.
    assertNull(IntentUtils.getActivityName(explicit("pkg", "Plain")));
    // The code steps one character past where the separator begins.
    String separator = StringTable.get(1754);
    // The separator appears twice, and the result begins inside the last one: the separator minus
    // its first character, then Main. Text before it, including x, is dropped.
    assertEquals(separator.substring(1) + "Main",
        IntentUtils.getActivityName(explicit("pkg", "app" + separator + "x" + separator + "Main")));

    assertSame(HelpersTest.class, IntentUtils.resolveActivityClass(HelpersTest.class.getName()));
    // Both null and table string 1750 fall back to MainActivity.
    assertSame(MainActivity.class, IntentUtils.resolveActivityClass(null));
    assertSame(MainActivity.class, IntentUtils.resolveActivityClass(StringTable.get(1750)));
    // A class that cannot be loaded gives null, not an exception.
    assertNull(IntentUtils.resolveActivityClass("no.such.Activity"));
  }

  @Test
  public void resourceIdsAreCachedAndUrisBuiltFromNames() {
    // Clearing the static cache lets the size checks below start from zero whatever ran earlier.
    ResourceUris.resourceIdCache = null;
    assertEquals(0, ResourceUris.getResourceId(null, "raw"));
    assertEquals(0, ResourceUris.getResourceId("", "raw"));
    // Null and empty names give 0 and add nothing to the cache.
    assertTrue(ResourceUris.getResourceIdCache().isEmpty());
    assertEquals(0, ResourceUris.getResourceId("Chime", "raw"));
    assertEquals(0, ResourceUris.getResourceId("Chime", "raw"));
    // A missing name still gives 0, but it is cached once, so asking again adds no entry.
    assertEquals(1, ResourceUris.getResourceIdCache().size());
    assertEquals(0, ResourceUris.getResourceId("Chime", "drawable"));
    // The resource type is part of the cache key: the same name as drawable adds a second entry.
    assertEquals(2, ResourceUris.getResourceIdCache().size());

    // An unknown name gives the shared Uri.EMPTY instance.
    assertSame(Uri.EMPTY, ResourceUris.getResourceUri("nothing"));
    String soundUri = "content://media/" + StringTable.get(1533);
    assertEquals(Uri.parse(soundUri), ResourceUris.parseSoundUri(soundUri));
    // Table string 1534 maps to the default notification ringtone, while a content URI is parsed
    // unchanged.
    assertEquals(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION),
        ResourceUris.parseSoundUri(StringTable.get(1534)));
    assertNull(ResourceUris.parseSoundUri("nothing"));
    // Any other text and null both give null.
    assertNull(ResourceUris.parseSoundUri(null));
  }

  @Test
  public void loadBitmapDecodesAFileOrCompletesWithNull() throws Exception {
    File png = new File(folder.getRoot(), StringTable.get(1525) + ".png");
    // ImageIO writes a real 3 by 2 PNG on the JVM, so the decoded size can be checked.
    ImageIO.write(new BufferedImage(3, 2, BufferedImage.TYPE_INT_ARGB), "png", png);
    Task<Bitmap> loaded = ResourceUris.loadBitmap(Uri.fromFile(png).toString());
    // getResult throws on an unfinished Task, so reading it at once also shows the load has
    // completed.
    assertEquals(3, loaded.getResult().getWidth());
    assertEquals(2, loaded.getResult().getHeight());

    Task<Bitmap> unknown = ResourceUris.loadBitmap("nothing");
    assertTrue(unknown.isComplete());
    // An unrecognised string completes with a null result rather than failing the task.
    assertNull(unknown.getResult());

    Task<Bitmap> missing = ResourceUris.loadBitmap(
        Uri.fromFile(new File(folder.getRoot(), "gone" + StringTable.get(1525))).toString());
    assertTrue(missing.isComplete());
    assertNull(missing.getResult());
    // A missing file also completes with null, and the failure is logged under tag table string
    // 2049.
    assertFalse(ShadowLog.getLogsForTag(StringTable.get(2049)).isEmpty());
  }

  @Test
  public void colorIsParsedFromItsExtra() {
    Bundle extras = new Bundle();
    // No colour extra gives null.
    assertNull(new ColorExtractor(extras).getColor());
    extras.putString(StringTable.get(1801), "#FF0000");
    assertEquals(Integer.valueOf(Color.RED), new ColorExtractor(extras).getColor());
    extras.putString(StringTable.get(1801), "not a colour");
    // Text that is not a colour is not caught: the IllegalArgumentException reaches the caller.
    assertThrows(IllegalArgumentException.class, () -> new ColorExtractor(extras).getColor());
  }
}
