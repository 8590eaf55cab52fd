/*
 * Passes the data URI of the intent that started Activity_Erase_Auto to that activity's loadImage.
 */
package com.obdemex.autoblur.effectblur.background.eraser;

class IntentDataLoader implements Runnable {
    final Activity_Erase_Auto owner;

    IntentDataLoader(Activity_Erase_Auto autoActivity) {
        this.owner = autoActivity;
    }

    @Override
    public void run() {
        this.owner.loadImage(this.owner.getIntent().getData());
    }
}
