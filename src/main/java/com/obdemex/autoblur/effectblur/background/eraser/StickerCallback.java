/*
 * Keeps the activity's stickerViews list and the static current selection in step with operations
 * on one sticker.
 */
package com.obdemex.autoblur.effectblur.background.eraser;

import com.sticker.widget.StickerOperationListener;
import com.sticker.widget.StickerView;

class StickerCallback implements StickerOperationListener {

	final Activity_Text activity;

	private final StickerView sticker;

	StickerCallback(Activity_Text activity, StickerView sticker) {
		this.activity = activity;
		this.sticker = sticker;
	}

	@Override
	public void onTop(StickerView preSticker) {
		// Moves the sticker to the end of the list; e.g. [A, B, C] with A brought to top becomes
		// [B, C, A].
		int idx = this.activity.stickerViews.indexOf(preSticker);
		if (idx != this.activity.stickerViews.size() - 1) {
			this.activity.stickerViews.add(this.activity.stickerViews.remove(idx));
		}
	}

	@Override
	public void onDeleteClick() {
		// Removes the sticker given at construction from both the list and the layout.
		this.activity.stickerViews.remove(this.sticker);
		this.activity.contentLayout.removeView(this.sticker);
	}

	@Override
	public void onEdit(StickerView preSticker) {
		if (Activity_Text.currentBubbleView != null)
			Activity_Text.currentBubbleView.setInEdit(false);
		// currentStickerView must be non-null here; the old selection is cleared before the swap.
		Activity_Text.currentStickerView.setInEdit(false);
		Activity_Text.currentStickerView = preSticker;
		Activity_Text.currentStickerView.setInEdit(true);
	}

}
