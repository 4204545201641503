package com.google.android.gms.maps.model;

import android.os.Parcel;

/**
 * Stand-in for the Google Play services maps creator of Tile: createFromParcel reads what
 * Tile.writeToParcel wrote.
 */
public class TileCreator {
    public Tile createFromParcel(Parcel in) {
        return new Tile(in.readInt(), in.readInt(), in.createByteArray());
    }
}
