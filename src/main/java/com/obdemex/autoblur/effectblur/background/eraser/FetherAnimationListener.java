/*
 * Hides the activity's animatedView once its animation ends by setting it to GONE, so it stops
 * taking layout space; start and repeat events are ignored.
 */
package com.obdemex.autoblur.effectblur.background.eraser;

import android.view.View;
import android.view.animation.Animation;

class FetherAnimationListener implements Animation.AnimationListener {
    final Activity_Fether activity;

    FetherAnimationListener(Activity_Fether activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.animatedView.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
