/*
 * One instance is made per sticker. It keeps the sticker view and bitmap it was created with.
 */
package com.obdemex.autoblur.effectblur.background.eraser;

import android.graphics.Bitmap;

import com.sticker.view.StickerView;

/**
 * Keeps stickerViews in step with photoSorterLayout: delete removes the sticker from both, edit
 * makes it the active sticker, top moves it to the end of the list.
 */
class StickerOperationListener implements StickerView.OperationListener {
    final Activity_Editor editor;
    final StickerView stickerView;
    final Bitmap bitmap;

    StickerOperationListener(Activity_Editor editor, StickerView stickerView, Bitmap bitmap) {
        this.editor = editor;
        this.stickerView = stickerView;
        this.bitmap = bitmap;
    }

    @Override
    public void onDeleteClick() {
        // Delete acts on the captured stickerView, while onEdit and onTop act on the sticker
        // passed in.
        editor.stickerViews.remove(stickerView);
        editor.photoSorterLayout.removeView(stickerView);
    }

    @Override
    public void onEdit(StickerView sticker) {
        editor.setActiveSticker(sticker);
    }

    @Override
    public void onTop(StickerView sticker) {
        // Remove then add moves an entry to the end: for example, [a, b, c] with a brought to top
        // becomes [b, c, a]. A sticker not in the list is simply appended.
        editor.stickerViews.remove(sticker);
        editor.stickerViews.add(sticker);
    }
}
