/*
 * Shows a saved image whose path arrives in the "path" extra, with share and delete buttons and a
 * native ad. getImageUri turns a file into a media store content Uri for sending. Back leads to
 * Activity_Exit instead of the previous screen.
 */
package com.obdemex.autoblur.effectblur.background.eraser;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.io.File;
import java.io.FileNotFoundException;

public class Activity_Share extends Activity {

    String imagePath;
    AlertDialog.Builder dialogBuilder;
    UnifiedNativeAd nativeAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        imagePath = getIntent().getStringExtra("path");
        ((ImageView) findViewById(R.id.imgShare)).setImageBitmap(BitmapFactory.decodeFile(imagePath));
        findViewById(R.id.btnShare).setOnClickListener(new ShareSendClickListener(this));
        findViewById(R.id.btnDelete).setOnClickListener(new ShareDeleteClickListener(this));
        AppUtils.loadNativeAd(this, R.string.home_ads_native, new ShareNativeAdLoadedListener(this), new ShareAdListener(this));
    }

    /**
     * The media store's content Uri of the saved file; a file the store does not know yet is
     * added to it as a copy.
     */
    static Uri getImageUri(Context context, File file) throws FileNotFoundException {
        Uri images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        // Looks up the row whose DATA column equals the file's absolute path, asking only for its
        // _ID.
        Cursor cursor = context.getContentResolver().query(images, new String[]{MediaStore.Images.Media._ID},
                MediaStore.Images.Media.DATA + "=?", new String[]{file.getAbsolutePath()}, null);
        if (cursor != null) {
            try {
                // The content Uri is the images table Uri with the row id appended as the last
                // path segment.
                if (cursor.moveToFirst())
                    return Uri.withAppendedPath(images, "" + cursor.getLong(0));
            } finally {
                // Closed in finally, so the cursor is released on the early return too.
                cursor.close();
            }
        }
        // Reached when the query returned no cursor or no row. insertImage adds the file to the
        // store, and its string result is parsed into the Uri.
        return Uri.parse(MediaStore.Images.Media.insertImage(context.getContentResolver(),
                file.getAbsolutePath(), file.getName(), null));
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, Activity_Exit.class));
        // finish removes this screen, so back from the exit screen does not come back here.
        finish();
    }

    void populateNativeAdView(UnifiedNativeAd ad, UnifiedNativeAdView adView) {
        AppUtils.bindNativeAd(ad, adView);
        VideoController vc = ad.getVideoController();
        if (vc.hasVideoContent())
            vc.setVideoLifecycleCallbacks(new ShareVideoCallback(this));
    }
}
