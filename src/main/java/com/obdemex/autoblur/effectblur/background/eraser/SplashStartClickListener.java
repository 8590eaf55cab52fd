/*
 * Moves from Activity_Splash to Activity_Slash as the root of a fresh task, since CLEAR_TASK
 * together with NEW_TASK clears the existing back stack. It then finishes the splash screen and
 * calls afterStart on it.
 */
package com.obdemex.autoblur.effectblur.background.eraser;

import android.content.Intent;
import android.view.View;

class SplashStartClickListener implements View.OnClickListener {
    final Activity_Splash activity;

    SplashStartClickListener(Activity_Splash activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        Intent intent = new Intent(activity, Activity_Slash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.finish();
        activity.afterStart();
    }
}
