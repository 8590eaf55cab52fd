/*
 * Start screen that picks an image through a content chooser and checks that it decodes as an
 * image. It then hands the image's file path to Activity_Crop. getPath resolves the picked Uri to
 * a file path, and showNotice reports a pick that is not an image. Back asks before leaving, and
 * the remaining buttons go to listeners that receive this activity.
 */
package com.obdemex.autoblur.effectblur.background.eraser;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.solrodor.libs.manualdraw.PermissionUtils;

public class Activity_Slash extends Activity {

    /**
     * Request codes. They differ so that a pick result and a permission reply can be told apart.
     */
    static final int PICK_IMAGE = 1;
    static final int STORAGE_PERMISSION = 2;
    UnifiedNativeAd nativeAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_slash);
        findViewById(R.id.btnStart).setOnClickListener(new SlashPickClickListener(this));
        findViewById(R.id.btnCreation).setOnClickListener(new SlashStartClickListener(this));
        findViewById(R.id.btnRate).setOnClickListener(new SlashRateClickListener(this));
        AppUtils.loadNativeAd(this, R.string.home_ads_native, new SlashNativeAdLoadedListener(this), new SlashAdListener(this));
    }

    void pickImage() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        // Any image type is accepted; the chooser's answer comes back in onActivityResult with
        // PICK_IMAGE.
        intent.setType("image/*");
        startActivityForResult(intent, PICK_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other requests, a cancelled pick and a result without a Uri.
        if (requestCode != PICK_IMAGE || resultCode != RESULT_OK || data == null || data.getData() == null)
            return;
        String path = getPath(data.getData());
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Reads only the size, without allocating pixels. A file that cannot be decoded leaves
        // outWidth and outHeight at -1, so a size of 0 or less means it is not an image.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            showNotice(getString(R.string.home_not_image));
            return;
        }
        Intent intent = new Intent(this, Activity_Crop.class);
        // The path travels as a string extra named "uri", not as a Uri object.
        intent.putExtra("uri", path);
        startActivity(intent);
    }

    /**
     * The file path of a picked image: the media store's DATA column, or the Uri's own path.
     */
    String getPath(Uri uri) {
        // Asks only for the DATA column, which holds the file path for media store Uris.
        Cursor cursor = getContentResolver().query(uri,
                new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
        if (cursor == null)
            return uri.getPath();
        try {
            // An empty result also falls back to the Uri's own path, and the cursor is closed in
            // every case.
            return cursor.moveToFirst() ? cursor.getString(0) : uri.getPath();
        } finally {
            cursor.close();
        }
    }

    void showNotice(String message) {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_notice);
        ((TextView) dialog.findViewById(R.id.txtNotice)).setText(message);
        dialog.findViewById(R.id.btnNoticeOk).setOnClickListener(new SlashDialogDismissListener(this, dialog));
        dialog.show();
    }

    boolean checkPermissions() {
        // The check and any request are handled by the library's PermissionUtils, with
        // STORAGE_PERMISSION as the request code.
        return PermissionUtils.checkStoragePermission(this, STORAGE_PERMISSION);
    }

    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Are you sure want to exit?");
        // Cancelable, so touching outside the dialog or pressing back again closes it without
        // exiting.
        builder.setCancelable(true);
        builder.setPositiveButton("Yes", new SlashExitConfirmListener(this));
        builder.setNegativeButton("No", new SlashDialogCancelListener(this));
        builder.create().show();
    }

    void populateNativeAdView(UnifiedNativeAd ad, UnifiedNativeAdView adView) {
        AppUtils.bindNativeAd(ad, adView);
        VideoController vc = ad.getVideoController();
        if (vc.hasVideoContent())
            vc.setVideoLifecycleCallbacks(new SlashVideoCallback(this));
    }
}
