// Stand-in for the sticker library's com.sticker.widget listener: what a sticker reports.
package com.sticker.widget;

public interface StickerOperationListener {
    void onDeleteClick();

    void onEdit(StickerView sticker);

    void onTop(StickerView sticker);
}
