package com.image.loader.core.source;

/**
 * Adapter: Universal Image Loader's LoadedFrom under the name SelfContactDetailsActivity imports;
 * the same as com.a.a.a.a.a.
 */
public enum ImageSource {
    DISC_CACHE
}
