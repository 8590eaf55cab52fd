/*
 * Writes text entered for a bubble back into the view, which must be a BubbleTextView since it is
 * cast unchecked.
 */
package com.obdemex.autoblur.effectblur.background.eraser;

import android.view.View;

import com.sticker.widget.BubbleInputListener;
import com.sticker.widget.BubbleTextView;

class TextViewUpdater implements BubbleInputListener {

	final Activity_Text activity;

	TextViewUpdater(Activity_Text activity) {
		this.activity = activity;
	}

	@Override
	public void onTextChanged(View v, String newText) {
		((BubbleTextView) v).setText(newText);
	}

}
