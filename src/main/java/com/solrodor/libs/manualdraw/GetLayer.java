/*
 * Holds a bitmap together with its placement state and its own EraserEffect, and turns the
 * placement into a drawing rectangle. Parceling carries only the bitmap and the state, written and
 * read in the same order. A layer rebuilt from a parcel gets a fresh EraserEffect from the field
 * initializer.
 */
package com.solrodor.libs.manualdraw;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * The cut-out being erased: its bitmap, its placement (GetLayerState: x, y, scale) and the
 * eraser that edits its pixels.
 */
public class GetLayer implements Parcelable {
    public static final Parcelable.Creator CREATOR = new GetLayerCreator();
    private Bitmap bitmap;
    private GetLayerState state;
    private EraserEffect eraserEffect = new EraserEffect();

    public GetLayer(Bitmap bitmap) {
        this.bitmap = bitmap;
        this.state = new GetLayerState();
    }

    /**
     * Reads must follow the order of writeToParcel: the bitmap first, then the state.
     */
    GetLayer(Parcel parcel) {
        bitmap = parcel.readParcelable(Bitmap.class.getClassLoader());
        state = parcel.readParcelable(GetLayerState.class.getClassLoader());
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public GetLayerState getState() {
        return state;
    }

    public EraserEffect getEraserEffect() {
        return eraserEffect;
    }

    /**
     * Where the bitmap is drawn in its view: from (x, y), the bitmap's size times the scale.
     */
    public Rect getBounds() {
        // The right and bottom edges are rounded separately from the origin: x 0, y 0, scale 1.065
        // and a 300x200 bitmap give Rect(0, 0, 320, 213), because 319.5 rounds up.
        return new Rect(state.getX(), state.getY(), state.getX() + Math.round(bitmap.getWidth() * state.getScaleX()),
                state.getY() + Math.round(bitmap.getHeight() * state.getScaleY()));
    }

    /**
     * Puts back the pixels from before the first erase.
     */
    public void restore() {
        eraserEffect.revertToBackup(this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(bitmap, flags);
        parcel.writeParcelable(state, flags);
    }
}
