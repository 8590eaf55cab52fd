/*
 * A third click handler with the same behaviour: each click runs runFilter on the given
 * Activity_Fether.
 */
package com.obdemex.autoblur.effectblur.background.eraser;

import android.view.View;

class FetherActionClickListenerC implements View.OnClickListener {
    final Activity_Fether owner;

    FetherActionClickListenerC(Activity_Fether fetherActivity) {
        this.owner = fetherActivity;
    }

    @Override
    public void onClick(View v) {
        this.owner.runFilter();
    }
}
