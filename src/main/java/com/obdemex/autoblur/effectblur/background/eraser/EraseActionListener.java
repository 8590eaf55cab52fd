/*
 * A plain callback object rather than a framework listener, with the single method the eraser view
 * calls.
 */
package com.obdemex.autoblur.effectblur.background.eraser;

/**
 * Told by the auto eraser view when a lasso path is closed: the two cut choices pulse as a hint.
 */
class EraseActionListener {
    final Activity_Erase_Auto owner;

    EraseActionListener(Activity_Erase_Auto autoActivity) {
        this.owner = autoActivity;
    }

    void onLassoClosed() {
        // Both layouts start the one shared scaleAnim object.
        this.owner.cutInsideLayout.startAnimation(this.owner.scaleAnim);
        this.owner.cutOutsideLayout.startAnimation(this.owner.scaleAnim);
    }
}
