package com.me.sipstack.media;

import android.graphics.BitmapFactory;

public final class BitmapUtils {
  
  /**
   * Returns the largest power of two for which both halved dimensions stay above the requested
   * size. It returns 1 when the image is already within bounds.
   */
  public static int calculateInSampleSize(BitmapFactory.Options options, int requestedWidth, int requestedHeight) {
    // Raw height and width of image
    final int rawHeight = options.outHeight;
    final int rawWidth = options.outWidth;
    int inSampleSize = 1;

    if (rawHeight > requestedHeight || rawWidth > requestedWidth) {
        final int halfHeight = rawHeight / 2;
        final int halfWidth = rawWidth / 2;
        // Calculate the largest inSampleSize value that is a power of 2 and keeps both
        // height and width larger than the requested height and width.
        while ((halfHeight / inSampleSize) > requestedHeight
                && (halfWidth / inSampleSize) > requestedWidth) {
            inSampleSize *= 2;
        }
    }
    return inSampleSize;
  }
}
