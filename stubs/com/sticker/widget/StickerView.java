// Stand-in for the sticker library's com.sticker.widget.StickerView: the same view as
// com.sticker.view.StickerView, reporting to com.sticker.widget.StickerOperationListener.
package com.sticker.widget;

import android.content.Context;

public class StickerView extends com.sticker.view.StickerView {
    private StickerOperationListener listener;

    public StickerView(Context context) {
        super(context);
    }

    public void setOperationListener(StickerOperationListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDelete() {
        if (listener != null) listener.onDeleteClick();
    }

    @Override
    protected void onEditStart() {
        if (listener != null) listener.onEdit(this);
    }

    @Override
    protected void onTopped() {
        if (listener != null) listener.onTop(this);
    }
}
