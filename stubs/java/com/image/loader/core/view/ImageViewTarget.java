package com.image.loader.core.view;

import android.widget.ImageView;

/**
 * Adapter: Universal Image Loader's ImageViewAware under the name SelfContactDetailsActivity
 * imports; com.a.a.a.c.b, checking the view's actual size as ImageViewAware(ImageView) does.
 */
public class ImageViewTarget extends com.a.a.a.c.b {
    public ImageViewTarget(ImageView imageView) {
        super(imageView, true);
    }
}
