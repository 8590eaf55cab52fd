/*
 * Adds no behaviour of its own: every callback comes from StickerOperationListener, so these
 * stickers get the same delete, edit and reorder handling.
 */
package com.obdemex.autoblur.effectblur.background.eraser;

import android.graphics.Bitmap;

import com.sticker.view.StickerView;

/**
 * The listener of stickers added by addBackgroundView (stickers from the strip, the text design).
 */
class BackgroundOperationListener extends StickerOperationListener {
    BackgroundOperationListener(Activity_Editor editor, StickerView stickerView, Bitmap bitmap) {
        super(editor, stickerView, bitmap);
    }
}
