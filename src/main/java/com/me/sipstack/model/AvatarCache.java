package com.me.sipstack.model;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.me.sipstack.CoreApi;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * In-memory cache of avatar and photo bitmaps by key, with the default photo shown when a contact
 * has none
 */
public class AvatarCache {

    private CoreApi core;
    /**
     * Guarded by its own monitor in putAvatar and getAvatar; defaultPhoto has no such guard.
     */
    private final Map<String, Bitmap> avatars = new HashMap<String, Bitmap>();
    private Bitmap defaultPhoto;

    public AvatarCache(CoreApi core) {
        this.core = core;
    }

    public final void putAvatar(String key, Bitmap bitmap) {
        synchronized (avatars) {
            avatars.put(key, bitmap);
        }
    }

    /**
     * @return the cached bitmap, or null
     */
    public final Bitmap getAvatar(String key) {
        if (key == null) {
            return null;
        }
        synchronized (avatars) {
            return avatars.get(key);
        }
    }

    /**
     * @return the cached bitmap, else the bitmap decoded from the file of that path, or null
     */
    public final Bitmap loadBitmap(String path) {
        Bitmap bitmap = getAvatar(path);
        // The file is decoded outside the lock, so two threads can decode the same path and the
        // later put wins.
        if (bitmap == null && path != null && new File(path).exists()) {
            bitmap = BitmapFactory.decodeFile(path);
            // A file that cannot be decoded is not cached, so it is tried again on the next call.
            if (bitmap != null) {
                putAvatar(path, bitmap);
            }
        }
        return bitmap;
    }

    public final void setDefaultPhoto(Bitmap bitmap) {
        this.defaultPhoto = bitmap;
    }

    public final Bitmap getDefaultPhoto() {
        return defaultPhoto;
    }
}
