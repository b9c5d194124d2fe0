package com.facebook.imagepipeline.datasource;

import android.graphics.Bitmap;

import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.datasource.DataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;

/**
 * Stand-in for Fresco's bitmap subscriber: it hands on the decoded Bitmap, or the failed source.
 */
public abstract class BaseBitmapDataSubscriber
    implements DataSubscriber<CloseableReference<CloseableImage>> {
  @Override
  public void onNewResult(DataSource<CloseableReference<CloseableImage>> dataSource) {
    CloseableReference<CloseableImage> reference = dataSource.getResult();
    // The reference stays open after this call, unlike Fresco, which closes it once
    // onNewResultImpl returns.
    onNewResultImpl(reference == null ? null : reference.get().getUnderlyingBitmap());
  }

  @Override
  public void onFailure(DataSource<CloseableReference<CloseableImage>> dataSource) {
    onFailureImpl(dataSource);
  }

  protected abstract void onNewResultImpl(Bitmap bitmap);

  protected abstract void onFailureImpl(
      DataSource<CloseableReference<CloseableImage>> dataSource);
}
