package com.google.android.gms.maps.model;

import android.os.Parcel;

/**
 * Stand-in for the Google Play services maps model class StreetViewPanoramaCamera, as the binder
 * stub com.google.android.gms.maps.a.z sends it: a camera's zoom, tilt and bearing, written to and
 * read back from a Parcel; a is its creator (m).
 */
public class StreetViewPanoramaCamera {
    public static final m a = new m();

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
