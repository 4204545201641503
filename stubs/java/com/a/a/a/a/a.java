package com.a.a.a.a;

/**
 * Adapter: Universal Image Loader's LoadedFrom under the obfuscated name the code calls (UIL 1.9.5).
 * com.image.loader.core.source.ImageSource is the same under another name.
 */
public enum a {
    DISC_CACHE
}
