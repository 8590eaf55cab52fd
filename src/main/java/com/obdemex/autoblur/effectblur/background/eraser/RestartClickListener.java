package com.obdemex.autoblur.effectblur.background.eraser;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;

class RestartClickListener implements View.OnClickListener {
    final Activity_Exit owner;

    RestartClickListener(Activity_Exit exitActivity) {
        this.owner = exitActivity;
    }

    @Override
    @SuppressLint("InlinedApi")
    public void onClick(View v) {
        Intent intent = new Intent(this.owner, Activity_Slash.class);
        // 32768 is FLAG_ACTIVITY_CLEAR_TASK, which needs FLAG_ACTIVITY_NEW_TASK (268435456), and
        // 67108864 is FLAG_ACTIVITY_CLEAR_TOP.
        intent.setFlags(32768 | 268435456);
        intent.addFlags(67108864);
        this.owner.startActivity(intent);
        this.owner.finish();
    }
}
