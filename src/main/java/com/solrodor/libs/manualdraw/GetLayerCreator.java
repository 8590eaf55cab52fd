/*
 * Parcelable creator for GetLayer. createFromParcel delegates to the GetLayer(Parcel) constructor,
 * and newArray allocates a typed GetLayer array, both returned through the raw Object signatures
 * of the untyped Creator interface.
 */
package com.solrodor.libs.manualdraw;

import android.os.Parcel;
import android.os.Parcelable;

class GetLayerCreator
        implements Parcelable.Creator {
    public GetLayer createGetLayer(Parcel parcel) {
        return new GetLayer(parcel);
    }

    public GetLayer[] newGetLayerArray(int size) {
        return new GetLayer[size];
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return this.createGetLayer(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return this.newGetLayerArray(size);
    }
}
