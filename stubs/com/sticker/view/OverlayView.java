// Stand-in for the sticker library's com.sticker.view.OverlayView: a sticker view used as an overlay.
package com.sticker.view;

import android.content.Context;

public class OverlayView extends StickerView {
    public OverlayView(Context context) {
        super(context);
    }
}
