package com.google.android.gms.maps.model;

import android.os.Parcel;

/**
 * Stand-in for the Google Play services maps creator of Tile: a(Parcel) reads what
 * Tile.writeToParcel wrote.
 */
public class q {
    public static Tile a(Parcel in) {
        return new Tile(in.readInt(), in.readInt(), in.createByteArray());
    }
}
