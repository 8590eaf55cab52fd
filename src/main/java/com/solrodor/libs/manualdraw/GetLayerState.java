/*
 * Holds one layer's editing parameters (scale, rotation, position, flip, eraser radius, hue,
 * lightness and saturation) and writes them to a Parcel, restoring them later through
 * GetLayerStateCreator. writeToParcel and the Parcel constructor must handle the fields in the
 * same order, because Parcel data carries no field names. The public changed flag is neither
 * written nor read, so a restored state always has it false.
 */
package com.solrodor.libs.manualdraw;

import android.os.Parcel;
import android.os.Parcelable;

public class GetLayerState implements Parcelable {
    public static final Parcelable.Creator CREATOR = new GetLayerStateCreator();
    private float hue = 180.0f;
    private int rotate = 0;
    public boolean changed = false;
    private float saturation = 100.0f;
    private float lightness = 100.0f;

    private float scaleX = 1.0f;

    private float scaleY = 1.0f;

    private int x;

    private int y;
    private boolean flip = false;

    /**
     * The eraser radius is kept as a fraction. EraserOptionsFragment shows it multiplied by 100,
     * so 0.05 appears as 5.
     */
    private float radiusEraser = 0.05f;

    public GetLayerState() {
    }

    /**
     * Fields are read in writeToParcel's order, and adding or reordering a field in only one of
     * the two methods shifts every later value. The flip flag is one byte, where any nonzero value
     * means true.
     */
    protected GetLayerState(Parcel parcel) {
        boolean flipped = false;
        scaleX = parcel.readFloat();
        scaleY = parcel.readFloat();
        rotate = parcel.readInt();
        x = parcel.readInt();
        if (parcel.readByte() != 0) {
            flipped = true;
        }
        flip = flipped;
        radiusEraser = parcel.readFloat();
        hue = parcel.readFloat();
        lightness = parcel.readFloat();
        saturation = parcel.readFloat();
        y = parcel.readInt();
    }

    public float getRadiusEraser() {
        return radiusEraser;
    }

    public void setRadiusEraser(float value) {
        radiusEraser = value;
    }

    public void setX(int value) {
        x = value;
    }

    public float getScaleX() {
        return scaleX;
    }

    public void setScaleX(float value) {
        scaleX = value;
    }

    public void setY(int value) {
        y = value;
    }

    public float getScaleY() {
        return scaleY;
    }

    public void setScaleY(float value) {
        scaleY = value;
    }

    public int getRotate() {
        return rotate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    /**
     * Returns the new flip state as 1 or 0. For example, the first call on a fresh state returns 1
     * and the second returns 0.
     */
    public int toggleFlip() {
        flip = !this.flip;
        return this.flip ? 1 : 0;
    }

    @Override
    public String toString() {
        return "LayerState{scaleX=" + scaleX + ", scaleY=" + scaleY + ", rotate=" + rotate + ", x=" + x + ", flip=" + flip + ", radiusEraser=" + radiusEraser + ", hue=" + hue + ", lightness=" + lightness + ", saturation=" + saturation + ", changed=" + changed + ", y=" + y + '}';
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeFloat(scaleX);
        parcel.writeFloat(scaleY);
        parcel.writeInt(rotate);
        parcel.writeInt(x);
        // Flip is stored as byte 1 or 0, which matches the nonzero check in the Parcel
        // constructor.
        parcel.writeByte((byte) (flip ? 1 : 0));
        parcel.writeFloat(radiusEraser);
        parcel.writeFloat(hue);
        parcel.writeFloat(lightness);
        parcel.writeFloat(saturation);
        parcel.writeInt(y);
    }

}
