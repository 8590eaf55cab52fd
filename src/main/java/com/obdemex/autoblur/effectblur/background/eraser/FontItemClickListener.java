/*
 * Loads the font asset chosen by list position and applies it to the activity's preview text.
 */
package com.obdemex.autoblur.effectblur.background.eraser;

import android.graphics.Typeface;
import android.view.View;
import android.widget.AdapterView;

class FontItemClickListener implements AdapterView.OnItemClickListener {

	final Activity_Text activity;

	FontItemClickListener(Activity_Text activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			final int position, long id) {
		// Positions 2, 8 and 13, and any position of 15 or more, take the .TTF name; e.g. position
		// 8 loads fonts_face/font_suit_8.TTF, while position 9 loads font_suit_9.ttf, and asset
		// names are case sensitive.
		Typeface type;
		// These font assets use a lowercase file extension, the rest uppercase
		if (position == 0 || position == 1 || position == 3 || position == 4
				|| position == 5 || position == 6 || position == 7
				|| position == 9 || position == 10 || position == 11
				|| position == 12 || position == 14) {
			type = Typeface.createFromAsset(this.activity.getAssets(),
					"fonts_face/font_suit_" + position + ".ttf");
		} else {
			type = Typeface.createFromAsset(this.activity.getAssets(),
					"fonts_face/font_suit_" + position + ".TTF");
		}
		this.activity.previewTextView.setTypeface(type);
	}
}
