package com.facebook.imagepipeline.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.datasource.SimpleDataSource;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;

import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for Fresco's image pipeline: it decodes the request's URI with the platform's
 * ContentResolver and BitmapFactory, and its data source holds the Bitmap or the failure.
 */
public class ImagePipeline {
  private final Context context;

  public ImagePipeline(Context context) {
    this.context = context;
  }

  public DataSource<CloseableReference<CloseableImage>> fetchDecodedImage(
      ImageRequest imageRequest, Object callerContext) {
    SimpleDataSource<CloseableReference<CloseableImage>> dataSource = SimpleDataSource.create();
    // Decodes synchronously on the calling thread and ignores callerContext, so the source is
    // finished on return, unlike Fresco, which decodes in the background.
    try (InputStream in = context.getContentResolver().openInputStream(imageRequest.getSourceUri())) {
      Bitmap bitmap = BitmapFactory.decodeStream(in);
      if (bitmap == null) {
        dataSource.setFailure(new IOException("Cannot decode " + imageRequest.getSourceUri()));
      } else {
        dataSource.setResult(CloseableReference.of(new CloseableImage(bitmap)));
      }
    } catch (IOException | RuntimeException e) {
      dataSource.setFailure(e);
    }
    return dataSource;
  }
}
