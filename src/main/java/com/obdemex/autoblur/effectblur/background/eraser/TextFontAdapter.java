/*
 * Supplies a fixed list of 15 font preview images to an adapter view for Activity_Text. getItem
 * returns null and getItemId returns 0 for every row, so a font can only be identified by its
 * position.
 */
package com.obdemex.autoblur.effectblur.background.eraser;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

class TextFontAdapter extends BaseAdapter {
    final Activity_Text activity;

    TextFontAdapter(Activity_Text activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return 15;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @SuppressLint({"ViewHolder", "InflateParams"})
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rowView;
        rowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_3, null);
        ImageView imageView = (ImageView) rowView.findViewById(R.id.btnGallery);
        // Position n loads the asset font_image/font_n.png, so positions 0 to 14 need font_0.png
        // through font_14.png; the image view's id is then set to that position.
        Bitmap img = Activity_Editor.loadAssetBitmap(activity, "font_image/font_" + position + ".png");
        imageView.setImageBitmap(img);
        imageView.setBackgroundColor(Color.parseColor("#ffffff"));
        imageView.setId(position);
        return rowView;
    }

}
