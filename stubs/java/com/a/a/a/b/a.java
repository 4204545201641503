package com.a.a.a.b;

import android.graphics.Bitmap;

import com.a.a.a.c.b;
import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

/**
 * Adapter: Universal Image Loader's RoundedBitmapDisplayer under the obfuscated name the code calls
 * (UIL 1.9.5). a(Bitmap, b) is display() without its unused LoadedFrom argument.
 * com.image.loader.core.display.BitmapDisplayer derives from it.
 */
public class a extends RoundedBitmapDisplayer {
    public a(int cornerRadiusPixels) {
        super(cornerRadiusPixels);
    }

    public void a(Bitmap bitmap, b imageAware) {
        display(bitmap, imageAware, LoadedFrom.DISC_CACHE);
    }
}
