package com.google.android.gms.maps.model;

import android.os.Parcel;

/**
 * Stand-in for the Google Play services maps creator of StreetViewPanoramaCamera: createFromParcel
 * reads what StreetViewPanoramaCamera.writeToParcel wrote.
 */
public class StreetViewPanoramaCameraCreator {
    public StreetViewPanoramaCamera createFromParcel(Parcel in) {
        return new StreetViewPanoramaCamera(in.readFloat(), in.readFloat(), in.readFloat());
    }
}
