/*
 * Steps forward one entry in the manual eraser history and repaints the mask from that snapshot.
 */
package com.obdemex.autoblur.effectblur.background.eraser;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;

class RedoClickListener implements View.OnClickListener {
    final Activity_Erase_Manual owner;

    RedoClickListener(Activity_Erase_Manual manualActivity) {
        this.owner = manualActivity;
    }

    @Override
    public void onClick(View v) {
        // The index stops at the last entry; for example, with 3 entries an index of 2 stays 2.
        if (this.owner.historyIndex < this.owner.history.size() - 1) {
            this.owner.historyIndex++;
        }
        // The redraw is skipped when the index is not a valid entry, for example when the history
        // is empty.
        if (this.owner.historyIndex < this.owner.history.size()) {
            // The mask is cleared first because drawing with a null paint blends the snapshot over
            // the old pixels instead of replacing them.
            this.owner.maskCanvas.drawColor(Color.BLACK, PorterDuff.Mode.CLEAR);
            this.owner.maskCanvas.drawBitmap(this.owner.history.get(this.owner.historyIndex), 0.0f, 0.0f, null);
            this.owner.eraserView.invalidate();
        }
    }
}
