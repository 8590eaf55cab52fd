package com.obdemex.autoblur.effectblur.background.eraser;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

class SlashRateClickListener implements View.OnClickListener {
    final Activity_Slash activity;

    SlashRateClickListener(Activity_Slash activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        try {
            // The market: scheme plus this package name opens the app's store listing.
            Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
            Intent myAppLinkToMarket = new Intent("android.intent.action.VIEW", uri);
            try {
                activity.startActivity(myAppLinkToMarket);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(activity, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
            }
        } catch (Exception ex) {
        }
    }
}
