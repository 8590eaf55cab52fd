package com.obdemex.autoblur.effectblur.background.eraser;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.io.File;

class ShareSendClickListener implements View.OnClickListener {
    final Activity_Share activity;

    ShareSendClickListener(Activity_Share activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            // The content Uri for the saved file comes from getImageUri and is sent as the stream
            // extra.
            Uri uri = Activity_Share.getImageUri(activity.getApplicationContext(), new File(activity.imagePath));
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType("image/*");
            intent.putExtra("android.intent.extra.STREAM", uri);
            // A chooser titled "Share" lets the user pick the receiving app instead of going
            // straight to a default.
            Intent chooser = Intent.createChooser(intent, "Share");
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(chooser);
        } catch (Exception ex) {
        }
    }
}
