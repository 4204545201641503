package com.google.android.gms.maps.model;

import android.os.Parcel;

/**
 * Stand-in for the Google Play services maps model class Tile, as the binder stub
 * com.google.android.gms.maps.model.internal.ITileProviderDelegate returns it: a tile's width,
 * height and image bytes, written to and read back from a Parcel by its CREATOR.
 */
public class Tile {
    public static final TileCreator CREATOR = new TileCreator();

    public final int width;
    public final int height;
    public final byte[] data;

    public Tile(int width, int height, byte[] data) {
        this.width = width;
        this.height = height;
        this.data = data;
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(width);
        out.writeInt(height);
        out.writeByteArray(data);
    }
}
