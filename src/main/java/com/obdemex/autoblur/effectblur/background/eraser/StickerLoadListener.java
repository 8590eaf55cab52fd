/*
 * Click handler that loads the asset sticker_small_big/stickers_<index>.webp and hands it to
 * addBackgroundView. For example, index 3 loads stickers_3.webp. Any exception from loading or
 * adding is caught and ignored.
 */
package com.obdemex.autoblur.effectblur.background.eraser;

import android.view.View;

class StickerLoadListener implements android.view.View.OnClickListener {
    final Activity_Editor editor;
    private final int index;

    StickerLoadListener(Activity_Editor editor, int index) {
        this.editor = editor;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        try {
            editor.addBackgroundView(Activity_Editor.loadAssetBitmap(editor, "sticker_small_big/stickers_" + index + ".webp"));
        } catch (Exception e) {
        }
    }
}
