package com.a.a.a.c;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

/**
 * Adapter: Universal Image Loader's ImageViewAware under the obfuscated name the code calls
 * (UIL 1.9.5). com.image.loader.core.view.ImageViewTarget derives from it.
 */
public class b extends ImageViewAware {
    public b(ImageView imageView, boolean checkActualViewSize) {
        super(imageView, checkActualViewSize);
    }
}
