/*
 * Feeds a grid of images read from path strings. addPath appends a path and getCount reports how
 * many there are. getView builds a cell for a position, loads that path's image with Glide and
 * attaches a GridImageClickListener holding the position.
 */
package com.obdemex.autoblur.effectblur.background.eraser;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class ImageGridAdapter extends BaseAdapter {

	final Activity activity;

	ArrayList paths = new ArrayList();
	private LayoutInflater inflater;

	public ImageGridAdapter(Activity activity, Context context) {
		this.activity = activity;
		this.inflater = LayoutInflater.from(context);
	}

	/**
	 * Paths keep insertion order and duplicates are kept, so grid position N shows the Nth path
	 * added.
	 */
	void addPath(String path) {
		this.paths.add(path);
	}

	@Override
	public int getCount() {
		return this.paths.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("ViewHolder")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new cell is inflated on every call; the passed convertView is never reused.
		convertView = this.inflater.inflate(R.layout.item_grid, parent, false);
		ImageView imageView = (ImageView) convertView
				.findViewById(R.id.imgSaveView);

		imageView.setOnClickListener(new GridImageClickListener(this, position));
		Glide.with(this.activity)
				.load((String) this.paths.get(position)).into(imageView);

		return convertView;
	}
}
