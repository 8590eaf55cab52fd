/*
 * Steps back one entry in the manual eraser history and repaints the mask from that snapshot.
 */
package com.obdemex.autoblur.effectblur.background.eraser;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;

class UndoClickListener implements View.OnClickListener {
    final Activity_Erase_Manual owner;

    UndoClickListener(Activity_Erase_Manual manualActivity) {
        this.owner = manualActivity;
    }

    @Override
    public void onClick(View v) {
        // After a stroke the index points at that stroke's snapshot, so undo shows the entry
        // before it. At 0 the index stays put and entry 0 is redrawn.
        if (this.owner.historyIndex >= 1) {
            this.owner.historyIndex--;
        }
        if (this.owner.historyIndex >= 0) {
            // The mask is cleared first because drawing with a null paint blends the snapshot over
            // the old pixels instead of replacing them.
            this.owner.maskCanvas.drawColor(Color.BLACK, PorterDuff.Mode.CLEAR);
            this.owner.maskCanvas.drawBitmap(this.owner.history.get(this.owner.historyIndex), 0.0f, 0.0f, null);
            this.owner.eraserView.invalidate();
        }
    }
}
