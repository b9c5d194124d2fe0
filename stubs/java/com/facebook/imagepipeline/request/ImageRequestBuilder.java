package com.facebook.imagepipeline.request;

import android.net.Uri;

/**
 * Stand-in for Fresco's request builder: a request for one URI.
 */
public class ImageRequestBuilder {
  private final Uri sourceUri;

  private ImageRequestBuilder(Uri sourceUri) {
    this.sourceUri = sourceUri;
  }

  public static ImageRequestBuilder newBuilderWithSource(Uri uri) {
    return new ImageRequestBuilder(uri);
  }

  public ImageRequest build() {
    return new ImageRequest(sourceUri);
  }
}
