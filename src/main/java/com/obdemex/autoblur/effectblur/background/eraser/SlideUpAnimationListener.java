/*
 * All three callbacks are empty, so unlike the slide-down listener nothing changes when the
 * animation ends, and the panel stays as it was.
 */
package com.obdemex.autoblur.effectblur.background.eraser;

import android.view.animation.Animation;

class SlideUpAnimationListener implements Animation.AnimationListener {
    final Activity_Erase_Auto owner;

    SlideUpAnimationListener(Activity_Erase_Auto autoActivity) {
        this.owner = autoActivity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
