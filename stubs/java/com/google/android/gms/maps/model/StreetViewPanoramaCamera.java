package com.google.android.gms.maps.model;

import android.os.Parcel;

/**
 * Stand-in for the Google Play services maps model class StreetViewPanoramaCamera, as the binder
 * stub com.google.android.gms.maps.internal.IOnStreetViewPanoramaCameraChangeListener sends it: a
 * camera's zoom, tilt and bearing, written to and read back from a Parcel by its CREATOR.
 */
public class StreetViewPanoramaCamera {
    public static final StreetViewPanoramaCameraCreator CREATOR = new StreetViewPanoramaCameraCreator();

    public final float zoom;
    public final float tilt;
    public final float bearing;

    public StreetViewPanoramaCamera(float zoom, float tilt, float bearing) {
        this.zoom = zoom;
        this.tilt = tilt;
        this.bearing = bearing;
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeFloat(zoom);
        out.writeFloat(tilt);
        out.writeFloat(bearing);
    }
}
