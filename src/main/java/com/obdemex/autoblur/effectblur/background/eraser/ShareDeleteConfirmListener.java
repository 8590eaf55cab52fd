/*
 * Carries out the confirmed delete of the activity's imagePath, tells the media system about the
 * change, shows a toast and closes Activity_Share.
 */
package com.obdemex.autoblur.effectblur.background.eraser;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;

class ShareDeleteConfirmListener implements DialogInterface.OnClickListener {
    final ShareDeleteClickListener listener;

    ShareDeleteConfirmListener(ShareDeleteClickListener listener) {
        this.listener = listener;
    }

    @Override
    @SuppressLint("InlinedApi")
    public void onClick(DialogInterface dialog, int which) {
        try {
            // Only an existing regular file is deleted and announced; if the path is missing or
            // names a directory, the activity still finishes, but without a toast.
            if (new File(listener.activity.imagePath).isFile()) {
                new File(listener.activity.imagePath).delete();
                // On API 19 and above, a scan request for the deleted file's URI is broadcast;
                // older versions get a media-mounted broadcast for the whole external storage root
                // instead.
                if (Build.VERSION.SDK_INT > 18) {
                    listener.activity.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(new File(listener.activity.imagePath))));
                }

                else if (Build.VERSION.SDK_INT < 19) {
                    listener.activity.sendBroadcast(new Intent("android.intent.action.MEDIA_MOUNTED", Uri.parse("file://" + Environment.getExternalStorageDirectory())));
                }
                Toast.makeText(listener.activity, "Creation deleted.", Toast.LENGTH_SHORT).show();
            }
            listener.activity.finish();
            dialog.cancel();
        } catch (Exception e) {
        }
    }
}
