/*
 * Queued update for one icon: sets its image and either highlights its background or clears it.
 */
package com.obdemex.autoblur.effectblur.background.eraser;

import android.widget.ImageView;

class ImageUpdateRunnable implements Runnable {
    final Activity_Erase_Auto owner;
    final ImageView imageView;
    final int resource;
    final boolean highlight;

    ImageUpdateRunnable(Activity_Erase_Auto autoActivity, ImageView iv, int res, boolean flagBackColor) {
        this.owner = autoActivity;
        this.imageView = iv;
        this.resource = res;
        this.highlight = flagBackColor;
    }

    @Override
    public void run() {
        this.imageView.setImageResource(this.resource);
        // 0 is fully transparent, so an unhighlighted icon shows whatever lies behind it; the
        // selected colour is read from the owner's resources on each run.
        this.imageView.setBackgroundColor(this.highlight
                ? this.owner.getResources().getColor(R.color.selected) : 0);
    }
}
