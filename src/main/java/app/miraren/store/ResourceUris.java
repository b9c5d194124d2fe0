package app.miraren.store;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.RingtoneManager;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.miraren.core.Logger;

import app.display.StringTable;

import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.HashMap;
import java.util.Map;

/**
 * A facade for Android's ResourceID system that binds icon/sound names to resource ids and
 * returns URIs for them. Uses a cache to avoid repeatedly looking up the same icon/sound.
 */
public class ResourceUris {
  /**
   * Read outside the lock in getResourceIdCache, so volatile is needed for the double-checked
   * creation to publish a fully built map.
   */
  @Nullable public static volatile Map<String, Integer> resourceIdCache = null;

  @NonNull
  public static Map<String, Integer> getResourceIdCache() {
    // The unlocked test skips the lock once the map exists; the locked test stops two threads from
    // each creating a map.
    if (resourceIdCache == null) {
      synchronized(ResourceUris.class) {
        if (resourceIdCache == null) {
          resourceIdCache = new HashMap<>();
        }
      }
    }

    return resourceIdCache;
  }

  /**
   * Get the resource URI for internal resource id.
   *
   * @param resourceName A resource name
   * @return The relevant resource uri or an empty URI should one not be found
   */
  @NonNull
  public static Uri getResourceUri(@NonNull String resourceName) {
    int resId = getResourceId(resourceName, StringTable.get(1531));
    // Ids of 0 (not found) or below give Uri.EMPTY instead of a URI, so callers never get null.
    return resId > 0
      ? new Uri.Builder().scheme(StringTable.get(1532)).path(String.valueOf(resId)).build()
      : Uri.EMPTY;
  }

  /**
   * Given a sound name, return a URI for that sound.
   *
   * <p>A name containing a fixed marker is parsed as a URI. A name equal (ignoring case) to a
   * fixed name gives the system default notification sound. Otherwise the name is looked up as a
   * package resource; if that fails and the name contains a fixed part, the part before the last
   * '.' is tried instead.
   *
   * <p>The returned URI (if non-null) is then built from a fixed prefix, the package name, a fixed
   * separator and the sound name.
   *
   * @param soundName Name of sound
   * @return The relevant resource uri or null should one not be found.
   */
  @Nullable public static Uri parseSoundUri(@Nullable String soundName) {
    Context context = ContextHolder.context;

    if (soundName == null) {
      return null;
    } else if (soundName.contains(StringTable.get(1533))) {
      return Uri.parse(soundName);
    } else if (soundName.equalsIgnoreCase(StringTable.get(1534))) {
      return RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
    } else {
      // we'll try to look up package resources instead
      String resourceType = StringTable.get(1535);
      int resId = getResourceId(soundName, resourceType);

      // Example: "alert.wav" with no matching resource is retried as "alert".
      if (resId == 0
        && soundName.contains(StringTable.get(1536))) {
        // try the part of the name before the last '.'
        resId = getResourceId(soundName.substring(0, soundName.lastIndexOf('.')), resourceType);
      }

      if (resId == 0) {
        return null;
      }

      // The URI carries the full soundName as given, not the trimmed name used for the lookup.
      return Uri.parse(StringTable.get(1537) + context.getPackageName() + StringTable.get(1538) + soundName);
    }
  }

  /**
   * Load a bitmap with Fresco, from either a resource name or a URI.
   *
   * @param url A resource name or a URI.
   * @return A task with the bitmap, or with null if it couldn't be loaded
   */
  @NonNull
  public static Task<Bitmap> loadBitmap(String url) {
    Uri uri;

    final TaskCompletionSource<Bitmap> completionSource = new TaskCompletionSource<>();
    Task<Bitmap> task = completionSource.getTask();

    // url must not be null, as contains is called before any check. Names without the marker are
    // looked up as resources under two types, the second only when the first gives 0.
    if (!url.contains(StringTable.get(1525))) {
      int resId = ResourceUris.getResourceId(url, StringTable.get(1526));
      if (resId == 0) {
        resId = ResourceUris.getResourceId(url, StringTable.get(1527));
      }
      String uriString;
      if (resId == 0) {
        uriString = null;
      } else if (resId > 0) {
        uriString =
          new Uri.Builder().scheme(StringTable.get(1528)).path(String.valueOf(resId)).build().toString();
      } else {
        uriString = Uri.EMPTY.toString();
      }

      if (uriString == null) {
        // Not found: the task completes at once with null and no image request is made.
        completionSource.setResult(null);
        return task;
      } else {
        try {
          uri = Uri.parse(uriString);
          if (uri.getScheme() == null) {
            uri = getResourceUri(uriString);
          }
        } catch (Exception ex) {
          uri = getResourceUri(uriString);
        }
      }
    } else {
      try {
        uri = Uri.parse(url);
        if (uri.getScheme() == null) {
          uri = getResourceUri(url);
        }
      } catch (Exception ex) {
        uri = getResourceUri(url);
      }
    }

    ImageRequest request = ImageRequestBuilder.newBuilderWithSource(uri).build();

    // Loading may run before Fresco has been set up, so it is initialised here with the
    // application context and a warning is logged.
    if (!Fresco.hasBeenInitialized()) {
      Logger.w(StringTable.get(1529), StringTable.get(1530));
      Fresco.initialize(ContextHolder.context);
    }

    DataSource<CloseableReference<CloseableImage>> dataSource =
      Fresco.getImagePipeline().fetchDecodedImage(request, ContextHolder.context);
    // CallerThreadExecutor runs the callbacks on whichever thread delivers the result. The task
    // completes with the bitmap, or with null after logging the failure, never with an exception.
    dataSource.subscribe(
      new BaseBitmapDataSubscriber() {
        @Override
        public void onNewResultImpl(@Nullable Bitmap bitmap) {
          completionSource.setResult(bitmap);
        }

        @Override
        public void onFailureImpl(
          DataSource<CloseableReference<CloseableImage>> dataSource) {
          String message = StringTable.get(2048) + url;
          Throwable throwable = dataSource.getFailureCause();
          Logger.e(StringTable.get(2049), message, throwable);
          completionSource.setResult(null);
        }
      },
      CallerThreadExecutor.getInstance());

    return task;
  }

  /**
   * Returns the resource id for the given name, which is lower-cased first. Results are cached.
   *
   * @param resourceName Name of resource
   * @param type Directory under 'res' folder
   * @return resource id or 0 should one not be found
   */
  public static int getResourceId(String resourceName, String type) {
    // Null or empty names return 0 without touching the cache.
    if (resourceName == null || resourceName.isEmpty()) {
      return 0;
    }

    String normalizedResourceName = resourceName.toLowerCase()
      .replace(StringTable.get(1522), StringTable.get(1523));
    // The type is part of the key, so one name looked up under different types is cached
    // separately.
    String cacheKey = normalizedResourceName + StringTable.get(1524) + type;

    // The HashMap is not thread-safe, so every read and write happens under the class lock;
    // getIdentifier runs under it too, which serialises lookups.
    synchronized (ResourceUris.class) {
      if (getResourceIdCache().containsKey(cacheKey)) {
        return getResourceIdCache().get(cacheKey);
      } else {
        Context context = ContextHolder.context;
        String packageName = context.getPackageName();
        int resId = context.getResources().getIdentifier(normalizedResourceName, type, packageName);

        // Misses (0) are cached as well, so a missing resource is not looked up again while this
        // map is kept.
        getResourceIdCache().put(cacheKey, resId);
        return resId;
      }
    }
  }
}
