/*
 * Each click builds and starts a new FetherSaveTask for the current AppState.selectedBitmap, with
 * false as its third argument.
 */
package com.obdemex.autoblur.effectblur.background.eraser;

import android.view.View;

class FetherSaveClickListener implements View.OnClickListener {
    final Activity_Fether owner;

    FetherSaveClickListener(Activity_Fether fetherActivity) {
        this.owner = fetherActivity;
    }

    @Override
    public void onClick(View v) {
        new FetherSaveTask(this.owner, AppState.selectedBitmap, false).execute();
    }
}
