package com.image.loader.core.display;

import android.graphics.Bitmap;

import com.image.loader.core.view.ImageViewTarget;

/**
 * Adapter: Universal Image Loader's RoundedBitmapDisplayer under the name
 * SelfContactDetailsActivity imports; com.a.a.a.b.a.
 */
public class BitmapDisplayer extends com.a.a.a.b.a {
    public BitmapDisplayer(int cornerRadiusPixels) {
        super(cornerRadiusPixels);
    }

    public void display(Bitmap bitmap, ImageViewTarget imageTarget) {
        a(bitmap, imageTarget);
    }
}
