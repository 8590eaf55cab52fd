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
        intent.setFlags(32768 | 268435456);
        intent.addFlags(67108864);
        activity.startActivity(intent);
        // finish only schedules teardown, so afterStart still runs on a live activity.
        activity.finish();
        activity.afterStart();
    }
}
