/*
 * Hides the top button panel once its slide-down animation ends; start and repeat events are
 * ignored.
 */
package com.obdemex.autoblur.effectblur.background.eraser;

import android.view.View;
import android.view.animation.Animation;

class SlideDownAnimationListener implements Animation.AnimationListener {
    final Activity_Erase_Auto owner;

    SlideDownAnimationListener(Activity_Erase_Auto autoActivity) {
        this.owner = autoActivity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The panel has slid out of sight; now it stops taking space and touches.
        this.owner.upButtonsLayout.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
