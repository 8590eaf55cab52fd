/*
 * Parcelable creator for GetLayerState. createFromParcel rebuilds a state through its protected
 * Parcel constructor, and newArray returns a typed GetLayerState array of the given size, both
 * exposed as Object through the raw Creator interface.
 */
package com.solrodor.libs.manualdraw;

import android.os.Parcel;
import android.os.Parcelable;

class GetLayerStateCreator
        implements Parcelable.Creator {
    public GetLayerState createGetLayerState(Parcel parcel) {
        return new GetLayerState(parcel);
    }

    public GetLayerState[] newGetLayerStateArray(int size) {
        return new GetLayerState[size];
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return this.createGetLayerState(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return this.newGetLayerStateArray(size);
    }
}
