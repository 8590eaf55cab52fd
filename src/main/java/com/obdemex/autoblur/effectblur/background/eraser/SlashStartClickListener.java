/*
 * Starts Activity_Creation when tapped, but only if the activity's checkPermissions returns true;
 * otherwise nothing happens here, and exceptions are caught and ignored.
 */
package com.obdemex.autoblur.effectblur.background.eraser;

import android.content.Intent;
import android.view.View;

class SlashStartClickListener implements View.OnClickListener {
    final Activity_Slash activity;

    SlashStartClickListener(Activity_Slash activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {

            if (activity.checkPermissions()) {
                Intent intent = new Intent(activity.getApplicationContext(), Activity_Creation.class);
                activity.startActivity(intent);
            }
        } catch (Exception ex) {
        }
    }
}
