package com.google.android.gms.maps.model;

import android.os.Parcel;

/**
 * Stand-in for the Google Play services maps creator of StreetViewPanoramaCamera: a(Parcel) reads
 * what StreetViewPanoramaCamera.writeToParcel wrote.
 */
public class m {
    public static StreetViewPanoramaCamera a(Parcel in) {
        return new StreetViewPanoramaCamera(in.readFloat(), in.readFloat(), in.readFloat());
    }
}
