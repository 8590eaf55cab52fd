/*
 * onCreate fits the incoming cut-out, stores it in AppState.selectedBitmap and posts a preview at
 * radius 0. It also starts the hint animation and asks for a native ad. runFilter hands the bar's
 * radius to FetherFilterTask on a new thread. It shares a one-element array with
 * FetherDismissListener, which is attached to the progress dialog. applyFeather swaps the shown
 * bitmaps and posts a fresh preview. saveBitmap feathers again at the bar's value, stores the
 * result in AppState.cutoutBitmap and writes it to a file.
 */
package com.obdemex.autoblur.effectblur.background.eraser;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Softens the cut-out's edges: the bar previews, the apply control renders on a worker thread,
 * save hands the feathered cut-out to Activity_Editor.
 */
public class Activity_Fether extends Activity {
    /**
     * Static and package-visible; onCreate sets currentBitmap to the fitted cut-out.
     */
    static Bitmap currentBitmap;
    static Bitmap resultBitmap;
    ImageView previewImage;
    ImageView resultImage;
    FrameLayout previewContainer;
    View animatedView;
    Bitmap maskBitmap;
    Bitmap sourceBitmap;
    String mode = "";
    String savedImagePath;
    ProgressDialog progressDialog;
    UnifiedNativeAd nativeAd;
    private SeekBar featherBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fether);
        previewImage = (ImageView) findViewById(R.id.fether_preview);
        resultImage = (ImageView) findViewById(R.id.fether_result);
        previewContainer = (FrameLayout) findViewById(R.id.fether_container);
        animatedView = findViewById(R.id.fether_hint);
        featherBar = (SeekBar) findViewById(R.id.fether_seek);
        featherBar.setOnSeekBarChangeListener(new FetherSeekBarListener(this));
        findViewById(R.id.fether_apply).setOnClickListener(new FetherActionClickListener(this));
        resultImage.setOnClickListener(new FetherActionClickListenerB(this));
        findViewById(R.id.fether_apply_text).setOnClickListener(new FetherActionClickListenerC(this));
        findViewById(R.id.fether_save).setOnClickListener(new FetherSaveClickListener(this));

        // A file from Activity_Cut, else the auto eraser's result; fitted to the screen's width
        // and half its height.
        Bitmap input = getIntent().getData() != null
                ? BitmapFactory.decodeFile(getIntent().getData().getPath()) : AppUtils.resultBitmap;
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // The scale is the smaller of the width ratio and the half-height ratio, capped at 1 so
        // small images are never enlarged. For example, a 2000x1500 image on a 1080x1920 screen
        // gives min(0.54, 0.64) = 0.54, so the result is 1080x810.
        float scale = Math.min(1f, Math.min(metrics.widthPixels / (float) input.getWidth(), metrics.heightPixels / 2f / input.getHeight()));
        AppState.selectedBitmap = Bitmap.createScaledBitmap(input, Math.round(input.getWidth() * scale), Math.round(input.getHeight() * scale), true);
        // All three fields start as the same bitmap, so the first preview at radius 0 shows the
        // fitted cut-out unchanged.
        currentBitmap = maskBitmap = sourceBitmap = AppState.selectedBitmap;
        // Posted so the preview is built after the container has been laid out.
        previewContainer.post(new PreviewUpdateRunnable(this, 0));

        Animation hint = AnimationUtils.loadAnimation(this, R.anim.scale_anim);
        hint.setAnimationListener(new FetherAnimationListener(this));
        animatedView.startAnimation(hint);

        AppUtils.loadNativeAd(this, R.string.fether_native_ad, new FetherNativeAdLoadedListener(this), new FetherAdListener(this));
    }

    /** Feathers the selected cut-out by the bar's radius on a worker thread behind a dialog. */
    void runFilter() {
        ProgressDialog dialog = ProgressDialog.show(this, "", "Please wait...", true);
        // A one-element holder shared by the worker and the dismiss listener, so a bitmap the
        // worker stores can be read on the main thread once the dialog goes away.
        Bitmap[] results = new Bitmap[1];
        dialog.setOnDismissListener(new FetherDismissListener(this, results));
        // The bar's value is read here on the main thread, so the worker uses the radius as it was
        // at the time of the tap.
        new Thread(new FetherFilterTask(this, results, AppState.selectedBitmap, featherBar.getProgress(), dialog)).start();
    }

    Bitmap applyFilter(Bitmap bitmap, int radius) {
        return BitmapUtils.feather(this, radius, bitmap, bitmap);
    }

    void applyFeather(Bitmap bitmap, int radius) {
        // The mask and the source now both point at the given bitmap, and the preview is redrawn
        // on the UI thread with the given radius.
        maskBitmap = bitmap;
        sourceBitmap = bitmap;
        previewContainer.post(new PreviewUpdateRunnable(this, radius));
    }

    /** Writes the bar's feathered cut-out as a PNG, hands it to the editor, returns the path. */
    String saveBitmap(Bitmap bitmap) throws InterruptedException {
        // Feathers again from the given bitmap at the bar's current value. That result is what the
        // editor receives through AppState.
        AppState.cutoutBitmap = applyFilter(bitmap, featherBar.getProgress());
        // Same time-based naming as the manual eraser's save.
        File file = new File(Environment.getExternalStorageDirectory() + getString(R.string.save_path), System.currentTimeMillis() + ".png");
        file.getParentFile().mkdirs();
        try {
            FileOutputStream out = new FileOutputStream(file);
            AppState.cutoutBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file.getAbsolutePath();
    }

    void populateNativeAdView(UnifiedNativeAd ad, UnifiedNativeAdView adView) {
        AppUtils.bindNativeAd(ad, adView);
        // Unlike the other screens, the callbacks are set here without checking for video content.
        ad.getVideoController().setVideoLifecycleCallbacks(new FetherVideoCallback(this));
    }
}
